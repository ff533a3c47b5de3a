/*
 * Implements DbExecutor on MyBatis, where each call opens its own SqlSession from the factory. The
 * call runs the one mapped statement named by sqlMap and closes the session in finally, so no
 * session outlives a call. Writes commit before closing; reads do not. MyBatis reports failures as
 * unchecked exceptions, not as SQLException.
 */
package com.meituan.service.mobile.common.db;

import java.sql.SQLException;
import java.util.List;

import org.apache.ibatis.session.RowBounds;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;

public class MybatisExecutor implements DbExecutor {
	
	private final SqlSessionFactory sessionFactory;

	public MybatisExecutor(SqlSessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}
	
	@Override
	public int add(String sqlMap, Object parameter) throws SQLException {
		// openSession() starts without auto-commit, so the insert is kept only because commit
		// follows.
		SqlSession session = sessionFactory.openSession();
		try {
			int rst = session.insert(sqlMap, parameter);
			
			session.commit();
			
			return rst;
		} finally {
			session.close();
		}
	}

	@Override
	public int add(String sqlMap, List<Object> values) throws SQLException {
		SqlSession session = sessionFactory.openSession();
		try {
			int rst = 0;
			for (Object value : values) {
				// Sums the rows inserted. If any insert throws, commit is skipped and nothing in
				// the batch is committed.
				rst += session.insert(sqlMap, value);
			}
			
			// One commit for the whole batch.
			session.commit();
			
			return rst;
		} finally {
			session.close();
		}
	}

	@Override
	public int delete(String sqlMap, Object key) throws SQLException {
		SqlSession session = sessionFactory.openSession();
		try {
			int rst = session.delete(sqlMap, key);
			
			session.commit();
			
			return rst;
		} finally {
			session.close();
		}
	}

	@Override
	public void exec(String sqlMap) throws SQLException {
		SqlSession session = sessionFactory.openSession();
		try {
			// Runs the statement with no parameter through update and commits it like the other
			// writes.
			session.update(sqlMap);
			
			session.commit();
		} finally {
			session.close();
		}
	}

	@Override
	public Object get(String sqlMap, Object key) throws SQLException {
		SqlSession session = sessionFactory.openSession();
		try {
			// selectOne returns null when no row matches and throws when more than one row
			// matches.
			return session.selectOne(sqlMap, key);
		} finally {
			session.close();
		}
	}

	@Override
	public List<Object> gets(String sqlMap, Object key) throws SQLException {
		SqlSession session = sessionFactory.openSession();
		try {
			return session.selectList(sqlMap, key);
		} finally {
			session.close();
		}
	}

	@Override
	public List<Object> gets(String sqlMap, Object key, int offset, int len)
			throws SQLException {
		SqlSession session = sessionFactory.openSession();
		try {
			// RowBounds skips offset rows and returns at most len; for example, offset 20 and len
			// 10 give rows 21 to 30.
			return session.selectList(sqlMap, key, new RowBounds(offset, len));
		} finally {
			session.close();
		}
	}

	@Override
	public int modify(String sqlMap, Object value) throws SQLException {
		SqlSession session = sessionFactory.openSession();
		try {
			int rst = session.update(sqlMap, value);
			
			session.commit();
			
			return rst;
		} finally {
			session.close();
		}
	}

}
