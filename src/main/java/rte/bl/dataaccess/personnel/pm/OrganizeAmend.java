/*
 * Writes OrganizeBean rows to a table named at construction, through one prepared statement for
 * each kind of change. Each public *Process(bean) call adds the bean to lData and then calls the
 * inherited no-argument process of the same name. The insert, update, delete and save overrides
 * walk lData and bind each bean in column order, while clear runs a whole-table delete. save
 * chooses update or insert for each bean by looking up its id through OrganizeSearch and
 * re-preparing the statement each time. result keeps the count from the last bean handled.
 */
package rte.bl.dataaccess.personnel.pm;

import java.sql.Connection;
import java.sql.SQLException;

import layout.bean.personnel.pm.OrganizeBean;

import manit.M;

public class OrganizeAmend extends DAOImplementAmend{
	/**
	 * Reassigned by every isExist call, so it holds only the most recent lookup.
	 */
	private OrganizeSearch daoSearch;

	public OrganizeAmend(Connection cn,String tb) {
		super(cn,tb);
	}

	public void insertProcess(OrganizeBean o)throws Exception{
		lData.add(o);
		insertProcess();
	}

	public void updateProcess(OrganizeBean o)throws Exception{
		lData.add(o);
		updateProcess();
	}

	public void deleteProcess(OrganizeBean o)throws Exception{
		lData.add(o);
		deleteProcess();
	}

	public void saveProcess(OrganizeBean o)throws Exception{
		lData.add(o);
		saveProcess();
	}

	public void clearProcess(OrganizeBean o)throws Exception{
		lData.add(o);
		clearProcess();
	}

	@Override
	public void prepareSearchStatement()throws SQLException{
		String sql = "SELECT * FROM `"+tbName+"` "+
						"WHERE id LIKE ? ";
		psSearch = conn.prepareStatement(sql);
	}

	@Override
	public void prepareInsertStatement()throws SQLException{
		// Thirteen placeholders are followed by now(). The table's columns must therefore be in
		// the same order as the binds in insert(OrganizeBean), with the timestamp column last.
		String sql = "INSERT INTO `"+tbName+"` VALUES( "+
						" ? "+" , ? "+" ,  ? "+" ,  ? "+" ,  ? "+" ,  ? "+" ,  ? "+" ,  ? "+" ,  ? "+" ,  ? "+" ,  ? "+" ,  ? "+" ,  ? "+" , "+" now() "+")";
		
		psAmend = conn.prepareStatement(sql);
	}

	@Override
	public void prepareUpdateStatement()throws SQLException{
		// Twelve SET placeholders plus the id in WHERE make thirteen binds. upddt is filled by the
		// database with now().
		String sql = "UPDATE `"+tbName+"` SET "+
		                 "`code` = " +" ? "+" , "+"`name` = " +" ? "+" , "+"`nameEN` = " +" ? "+" , "+"`type` = " +" ? "+" , "+"`head` = " +" ? "+" , "+"`manager` = " +" ? "+" , "+"`location` = " +" ? "+" , "+"`effectiveDate` = " +" ? "+" , "+"`expireDate` = " +" ? "+" , "+"`active` = " +" ? "+" , "+"`reserve` = " +" ? "+" , "+"`updusr` = " +" ? "+" , "+"`upddt` = " +" now() "+ " WHERE "+" `id` = "+"? ";
		psAmend = conn.prepareStatement(sql);
	}

	@Override
	public void prepareDeleteStatement()throws SQLException{
		String sql = "DELETE FROM `"+tbName+"` WHERE "+" `id` = ? ";
		psAmend = conn.prepareStatement(sql);
	}

	@Override
	public void prepareClearStatement()throws SQLException{
		// Removes every row of the table and has no placeholders.
		String sql = "DELETE FROM `"+tbName+"`";
		psAmend = conn.prepareStatement(sql);		
	}

	@Override
	public void insert()throws Exception{
		// Starts at -1, so an empty lData leaves -1; otherwise it ends holding the count for the
		// last bean only.
		result = -1;
		for(int i = 0;i < lData.size();i++){
			result = insert((OrganizeBean)lData.get(i));
		}
	}

	private int insert(OrganizeBean o)throws Exception{
					// The parameter order must match the table's column order, because the INSERT
					// names no columns.
					psAmend.setString(1,o.getId());
					psAmend.setString(2,o.getCode());
					psAmend.setString(3,o.getName());
					psAmend.setString(4,o.getNameEN());
					psAmend.setString(5,o.getType());
					psAmend.setString(6,o.getHead());
					psAmend.setString(7,o.getManager());
					psAmend.setString(8,o.getLocation());
					psAmend.setString(9,o.getEffectiveDate());
					psAmend.setString(10,o.getExpireDate());
					psAmend.setString(11,o.getActive());
					psAmend.setString(12,o.getReserve());
					psAmend.setString(13,o.getUpdusr());
		return executeUpdate();
	}
	
	@Override
	public void update()throws Exception{
		result = -1;
		for(int i = 0;i < lData.size();i++){
			result = update((OrganizeBean)lData.get(i));
		}
	}

	private int update(OrganizeBean o)throws Exception{
					psAmend.setString(1,o.getCode());
					psAmend.setString(2,o.getName());
					psAmend.setString(3,o.getNameEN());
					psAmend.setString(4,o.getType());
					psAmend.setString(5,o.getHead());
					psAmend.setString(6,o.getManager());
					psAmend.setString(7,o.getLocation());
					psAmend.setString(8,o.getEffectiveDate());
					psAmend.setString(9,o.getExpireDate());
					psAmend.setString(10,o.getActive());
					psAmend.setString(11,o.getReserve());
					psAmend.setString(12,o.getUpdusr());
					// The id goes last to fill the WHERE placeholder.
					psAmend.setString(13,o.getId());
		return executeUpdate();
	}

	@Override
	public void delete()throws Exception{
		result = -1;
		for(int i = 0;i < lData.size();i++){
			result = delete((OrganizeBean)lData.get(i));
		}
		
	}

	private int delete(OrganizeBean o)throws Exception{
		psAmend.setString(1, o.getId());
		return executeUpdate();
	}

	@Override
	public void save()throws Exception{
		result = -1;
		for(int i = 0;i < lData.size();i++){
			// Closes the previous statement before preparing a new one, since the statement kind
			// can change from one bean to the next.
			if (psAmend != null) psAmend.close();
			// With two beans where only the first bean's id already exists, the first is updated
			// and the second inserted, and result holds the insert's count.
			if(isExist((OrganizeBean)lData.get(i))){
				prepareUpdateStatement();
				result = update((OrganizeBean)lData.get(i));
			}else{
				prepareInsertStatement();
				result = insert((OrganizeBean)lData.get(i));
			}
		}
	}

	@Override
	public void clear()throws Exception{
		// Runs the DELETE prepared by prepareClearStatement; the queued beans are not read.
		result = executeUpdate();
	}

	private boolean isExist(OrganizeBean o)throws Exception{
		// The search DAO is made anew for every existence check.
		daoSearch = new OrganizeSearch(conn,tbName);
		// The search type is set before the key is passed, and the lookup uses only the bean's id.
		daoSearch.searchProcess("selectByKey");
		String[] key = {o.getId()};
		daoSearch.searchProcess(key);
		return daoSearch.getOrganizeBean() != null;
	}

	// splits a yyyyMMdd string into {year, month, day}
	public int[] setIntForDate(String d){
		// Any input that is not 8 characters after trimming, or that M.numeric rejects, returns
		// {0,0,0}, and a null d throws NullPointerException. For "12345678" the result is {1234,
		// 56, 78}, since no range check is made on month or day.
		int[] dateParts = {0,0,0};
		if(d.trim().length() == 8 && M.numeric(d)){
			dateParts[0] = Integer.parseInt(d.substring(0,4));
			dateParts[1] = Integer.parseInt(d.substring(4,6));
			dateParts[2] = Integer.parseInt(d.substring(6,8));

		}
		return dateParts;
	}

	

}
