/*
 * Tests DbSimpleClient through a MybatisExecutor on an in-memory H2 database. It covers the Simple
 * command classes, which name a mapped statement and hold its result, DbCmd blocks that call the
 * executor themselves, and the retry count given to the client. Statements are addressed as the
 * mapper's full interface name plus its method name.
 */
package com.meituan.service.mobile.common.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;
import org.apache.ibatis.datasource.pooled.PooledDataSource;
import org.apache.ibatis.mapping.Environment;
import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;
import org.apache.ibatis.transaction.jdbc.JdbcTransactionFactory;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * DbSimpleClient over MybatisExecutor on an in-memory H2 database, with the test's own mapper.
 */
public class DbSimpleClientTest {

	/**
	 * Annotated mapper registered with the configuration; each method name becomes a statement id
	 * under NS.
	 */
	public interface ItemMapper {
		@Update("CREATE TABLE item (id INT PRIMARY KEY, name VARCHAR(20))")
		void create();

		@Insert("INSERT INTO item (id, name) VALUES (#{id}, #{name})")
		int add(Item item);

		@Select("SELECT id, name FROM item WHERE id = #{id}")
		Item get(int id);

		@Select("SELECT id, name FROM item WHERE name = #{name} ORDER BY id")
		List<Item> gets(String name);

		@Update("UPDATE item SET name = #{name} WHERE id = #{id}")
		int update(Item item);

		@Delete("DELETE FROM item WHERE id = #{id}")
		int delete(int id);

		@Delete("DELETE FROM item")
		int clear();
	}

	/**
	 * MyBatis fills the public fields by column name and uses the public no-argument constructor
	 * for each row it reads.
	 */
	public static class Item {
		public int id;
		public String name;

		public Item() {
		}

		Item(int id, String name) {
			this.id = id;
			this.name = name;
		}
	}

	/**
	 * Prefix of every statement id, so NS + "get" names ItemMapper.get; getName gives the nested
	 * interface's binary name, with a $ before ItemMapper.
	 */
	private static final String NS = ItemMapper.class.getName() + ".";

	private static DbExecutor executor;

	@BeforeClass
	public static void createTable() throws SQLException {
		// DB_CLOSE_DELAY=-1 keeps the named in-memory database alive while no connection is open,
		// so the table made here lasts across tests.
		Configuration configuration = new Configuration(new Environment("test", new JdbcTransactionFactory(),
				new PooledDataSource("org.h2.Driver", "jdbc:h2:mem:items;DB_CLOSE_DELAY=-1", "sa", "")));
		configuration.addMapper(ItemMapper.class);
		executor = new MybatisExecutor(new SqlSessionFactoryBuilder().build(configuration));
		// The table is made once for the class, and the tests keep to their own ids and names so
		// rows from one do not upset another.
		executor.exec(NS + "create");
	}

	private List<?> gets(String name) {
		SimpleGetsCmd gets = new SimpleGetsCmd(NS + "gets", name);
		// Tries 0 means a single attempt with no retry.
		assertTrue(new DbSimpleClient(executor, 0).serve(gets));
		return gets.getResult();
	}

	@Test
	public void simpleCommandsServe() {
		DbClient client = new DbSimpleClient(executor, 0);
		SimpleAddCmd add = new SimpleAddCmd(NS + "add", new Item(1, "a"));
		assertTrue(client.serve(add));
		// The result of an add is the row count from the insert, 1 here.
		assertEquals(1, add.getResult());

		SimpleUpdateCmd update = new SimpleUpdateCmd(NS + "update", new Item(1, "b"));
		assertTrue(client.serve(update));
		assertEquals(1, update.getResult());

		SimpleGetCmd get = new SimpleGetCmd(NS + "get", 1);
		assertTrue(client.serve(get));
		assertEquals("b", ((Item) get.getResult()).name);
		assertEquals(1, gets("b").size());

		SimpleDeleteCmd delete = new SimpleDeleteCmd(NS + "delete", 1);
		assertTrue(client.serve(delete));
		assertEquals(1, delete.getResult());
		// Serving the same command again reruns the select, and its result is null now that the
		// row is gone.
		assertTrue(client.serve(get));
		assertNull(get.getResult());
	}

	@Test
	public void batchAddAndExec() {
		DbClient client = new DbSimpleClient(executor, 0);
		final int[] added = new int[1];
		assertTrue(client.serve(new DbCmd() {
			public void process(DbExecutor dbExecutor) throws SQLException {
				// A list argument inserts each element with the one statement; the count comes to
				// 3 for three rows.
				added[0] = dbExecutor.add(NS + "add", Arrays.<Object>asList(new Item(10, "x"), new Item(11, "x"), new Item(12, "x")));
			}
		}));
		assertEquals(3, added[0]);
		assertEquals(3, gets("x").size());

		assertTrue(client.serve(new DbCmd() {
			public void process(DbExecutor dbExecutor) throws SQLException {
				// exec runs a statement whose count is not needed; clear removes every row, so no
				// row named x is left.
				dbExecutor.exec(NS + "clear");
			}
		}));
		assertEquals(0, gets("x").size());
	}

	@Test
	public void triesBoundTheRetries() {
		final int[] calls = new int[1];
		DbCmd failing = new DbCmd() {
			public void process(DbExecutor dbExecutor) throws SQLException {
				calls[0]++;
				throw new SQLException("down");
			}
		};
		// Tries 2 allows two retries after the first failure: three calls in all, then serve gives
		// false.
		assertFalse(new DbSimpleClient(executor, 2).serve(failing));
		assertEquals(3, calls[0]);

		calls[0] = 0;
		DbCmd failsOnce = new DbCmd() {
			public void process(DbExecutor dbExecutor) throws SQLException {
				if (calls[0]++ == 0)
					throw new SQLException("once");
			}
		};
		// The second call succeeds, so serve stops there and returns true after two calls.
		assertTrue(new DbSimpleClient(executor, 2).serve(failsOnce));
		assertEquals(2, calls[0]);

		// A duplicate key fails inside MyBatis with an unchecked error, retried all the same.
		DbClient client = new DbSimpleClient(executor, 1);
		assertTrue(client.serve(new SimpleAddCmd(NS + "add", new Item(20, "d"))));
		// The second insert of id 20 breaks the primary key on both of its tries, so serve returns
		// false.
		assertFalse(client.serve(new SimpleAddCmd(NS + "add", new Item(20, "d"))));
	}
}
