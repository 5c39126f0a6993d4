/*
 * Gives callers typed access to the organize table by wiring the generic DAOImplementPM base to
 * OrganizeSearch for reads and OrganizeAmend for writes. Both are built on the current connection
 * and table name. Reads call searchProcess with a search name and key array, then copy the rows in
 * getlData into an OrganizeBean list or, for the get methods, return a single bean. Writes pick an
 * operation from a one-letter code, pass the bean or list on, and report getStatus.
 */
package rte.bl.dataaccess.personnel.pm;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;

import layout.bean.personnel.pm.OrganizeBean;

public class OrganizeDAO extends DAOImplementPM{
	public OrganizeDAO()throws Exception{
		super();
	}
	public OrganizeDAO(Connection cn)throws Exception{
		super(cn);
		this.conn = cn;
	}
	@Override
	public void checkDAOSearch(){
		daoSearch = new OrganizeSearch(conn,tbName);
	}
	@Override
	public void checkDAOAmend(){
		daoAmend = new OrganizeAmend(conn,tbName);
	}
	@Override
	public void setTable(){
		// This name is passed to both the search and the amend objects.
		tbName = "organize";
	}

	public ArrayList<OrganizeBean> search(String searchType,String[] keys)throws Exception{
		// For key-based searches, keys must hold at least one element. Unknown search names return
		// null.
		if(searchType.equals("selectByKey")){
			return selectByKey(keys[0]);
		}else if(searchType.equals("selectAll")){
			return selectAll();
		}
		else if(searchType.equals("selectByCodeActive")){
			return selectByCodeActive(keys[0]);
		}else{
			return null;
		}
	}

	public ArrayList<OrganizeBean> selectAll()throws Exception{
		searchProcess("selectAll",null);
		return getlResult();
	}

	public ArrayList<OrganizeBean> selectByKey(String s)throws Exception{
		searchProcess("selectByKey",new String[]{s});
		return getlResult();
	}

	/**
	 * Gives a bean only when exactly one row comes back; otherwise it returns null.
	 */
	public OrganizeBean getByKey(String s)throws Exception{
		searchProcess("selectByKey",new String[]{s});
		ArrayList l = getlData();
		if(l != null && l.size() == 1){
				return (OrganizeBean)l.get(0);
		}else{
			return null;
		}
	}

	public ArrayList<OrganizeBean> selectByCodeActive(String c)throws Exception{
		searchProcess("selectByCodeActive",new String[]{c});
		return getlResult();
	}

	/**
	 * Same single-row rule as getByKey, applied to the selectByCodeActive search.
	 */
	public OrganizeBean getByCodeActive(String c)throws Exception{
		searchProcess("selectByCodeActive",new String[]{c});
		ArrayList l = getlData();
		if(l != null && l.size() == 1){
				return (OrganizeBean)l.get(0);
		}else{
			return null;
		}
	}

	// I = insert, U = update, F = delete, V = save (update or insert), C = clear
	public int amend(String type,ArrayList<OrganizeBean> l)throws Exception{
		// Each code is tested on its own, so an unrecognised code changes nothing and the method
		// still returns getStatus.
		if(type.equals("I")){
			insert(converseToArraySerializable(l));
		}
		if(type.equals("U")){
			update(converseToArraySerializable(l));
		}
		if(type.equals("F")){
			delete(converseToArraySerializable(l));
		}
		if(type.equals("V")){
			save(converseToArraySerializable(l));
		}
		if(type.equals("C")){
			clear(converseToArraySerializable(l));
		}
		return getStatus();
	}

	public int amend(String type,OrganizeBean o)throws Exception{
		if(type.equals("I")){
			insert(o);
		}
		if(type.equals("U")){
			update(o);
		}
		if(type.equals("F")){
			delete(o);
		}
		if(type.equals("V")){
			save(o);
		}
		if(type.equals("C")){
			clear(o);
		}
		return getStatus();
	}

	public void insert(OrganizeBean o)throws Exception{
		insertProcess(o);
	}

	public void update(OrganizeBean o)throws Exception{
		updateProcess(o);
	}

	public void delete(OrganizeBean o)throws Exception{
		deleteProcess(o);
	}

	public void save(OrganizeBean o)throws Exception{
		saveProcess(o);
	}

	public void clear(OrganizeBean o)throws Exception{
		clearProcess(o);
	}

	public ArrayList<OrganizeBean> getlResult(){
		// Copies into a new typed list on every call. A null getlData gives null, and an empty one
		// gives an empty list.
		if(getlData() != null){
			ArrayList<OrganizeBean> lResult = new ArrayList<OrganizeBean>();
			
			for(int i = 0;i < getlData().size();i++){
				lResult.add(((OrganizeBean)getlData().get(i)));
			}
			return lResult;
		}else{
			return null;
		}
	}

	public ArrayList<Serializable> converseToArraySerializable(ArrayList<OrganizeBean> l){
		ArrayList<Serializable> ser = null;
		// A null list gives null rather than an empty list. Elements are added as they are, not
		// copied.
		if(l != null){
			ser = new ArrayList<Serializable>();
			for(int i = 0;i < l.size();i++){
				ser.add(l.get(i));
			}
		}
		return ser;
	}

}
