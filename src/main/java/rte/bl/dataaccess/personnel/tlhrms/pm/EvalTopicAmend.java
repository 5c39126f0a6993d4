/*
 * Writes evaluation-topic rows, keyed by evaluation master ID and topic ID, to the table given at
 * construction. Each public process method taking a bean adds that bean to the inherited lData and
 * calls the inherited no-argument method of the same name. The prepare methods compile one
 * statement each into psAmend or psSearch. insert, update and delete loop over lData, binding
 * every field with a running index i. All IDs and the active flag are parsed from strings, so
 * malformed text throws before that bean is written.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;

import layout.bean.personnel.pm.EvalTopicBean;

public class EvalTopicAmend extends ImplementDAOAmend {

	public EvalTopicAmend(Connection conn, String tbName) {
		super(conn, tbName);
	}

	public void insertProcess(EvalTopicBean evalTopicBean) throws Exception {
		lData.add(evalTopicBean);
		insertProcess();
	}

	public void updateProcess(EvalTopicBean evalTopicBean) throws Exception {
		lData.add(evalTopicBean);
		updateProcess();
	}

	public void deleteProcess(EvalTopicBean evalTopicBean) throws Exception {
		lData.add(evalTopicBean);
		deleteProcess();
	}

	/**
	 * clear() ignores lData, so this bean does not restrict the delete.
	 */
	public void clearProcess(EvalTopicBean evalTopicBean) throws Exception {
		lData.add(evalTopicBean);
		clearProcess();
	}

	public void prepareSearchStatement() throws SQLException {
		String sql = "SELECT * FROM `" + tbName + "` WHERE EvalMasterID LIKE ?  AND TopicID LIKE ? ";
		psSearch = conn.prepareStatement(sql);
	}

	public void prepareInsertStatement() throws SQLException {
		// Four positional values, in the order insert binds them: master ID, topic ID, weight
		// factor and active flag.
		String sql = "INSERT INTO `" + tbName + "` VALUES(  ? , ? , ? , ?)";
		psAmend = conn.prepareStatement(sql);
	}

	public void prepareUpdateStatement() throws SQLException {
		String sql = "UPDATE `" + tbName + "`" + " SET `WeightFactor` =  ? , `Active` =  ? "
				+ " WHERE  `EvalMasterID` = ?  AND `TopicID` = ? ";
		psAmend = conn.prepareStatement(sql);
	}

	public void prepareDeleteStatement() throws SQLException {
		String sql = "DELETE FROM `" + tbName + "`" + " WHERE  `EvalMasterID` = ?  AND `TopicID` = ? ";
		psAmend = conn.prepareStatement(sql);
	}

	public void prepareClearStatement() throws SQLException {
		String sql = "DELETE FROM `" + tbName + "`";
		psAmend = conn.prepareStatement(sql);
	}

	/**
	 * Starts at -1 so an empty queue reports -1. After that, only the last bean's row count is
	 * kept.
	 */
	public void insert() throws Exception {
		result = -1;
		for (int i = 0; i < lData.size(); i++) {
			result = insert((EvalTopicBean) lData.get(i));
		}
	}

	private int insert(EvalTopicBean evalTopicBean) throws Exception {
		System.out.println("evaltopic.show() : ");
		evalTopicBean.show();
		int i = 1;
		psAmend.setInt(i++, Integer.parseInt(evalTopicBean.getEvalMasterID()));
		psAmend.setInt(i++, Integer.parseInt(evalTopicBean.getTopicID()));
		// new BigDecimal(String) keeps the exact decimal, so "0.25" stays 0.25 with no
		// floating-point rounding. Null or non-numeric text throws.
		psAmend.setBigDecimal(i++, new BigDecimal(evalTopicBean.getWeightFactor()));
		psAmend.setInt(i++, Integer.parseInt(evalTopicBean.getActive()));
		return executeUpdate();
	}

	public void update() throws Exception {
		result = -1;
		for (int i = 0; i < lData.size(); i++) {
			result = update((EvalTopicBean) lData.get(i));
		}
	}

	/**
	 * The SET values (weight, active) are bound first, then the WHERE keys (master ID, topic ID),
	 * matching prepareUpdateStatement.
	 */
	private int update(EvalTopicBean evalTopicBean) throws Exception {
		int i = 1;
		psAmend.setBigDecimal(i++, new BigDecimal(evalTopicBean.getWeightFactor()));
		psAmend.setInt(i++, Integer.parseInt(evalTopicBean.getActive()));
		psAmend.setInt(i++, Integer.parseInt(evalTopicBean.getEvalMasterID()));
		psAmend.setInt(i++, Integer.parseInt(evalTopicBean.getTopicID()));
		return executeUpdate();
	}

	public void delete() throws Exception {
		result = -1;
		for (int i = 0; i < lData.size(); i++) {
			result = delete((EvalTopicBean) lData.get(i));
		}
	}

	/**
	 * Both keys must parse as ints; the statement removes only the row matching both.
	 */
	private int delete(EvalTopicBean evalTopicBean) throws Exception {
		int i = 1;
		psAmend.setInt(i++, Integer.parseInt(evalTopicBean.getEvalMasterID()));
		psAmend.setInt(i++, Integer.parseInt(evalTopicBean.getTopicID()));
		return executeUpdate();
	}

	/**
	 * Executes the unconditional delete once; result is the count of rows removed.
	 */
	public void clear() throws Exception {
		result = executeUpdate();
	}
}
