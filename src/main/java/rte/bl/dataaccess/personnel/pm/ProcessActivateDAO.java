/*
 * Front end for the process-activation table. setTable fixes the table name, and checkDAOSearch
 * and checkDAOAmend supply a ProcessActivateSearch and a ProcessActivateAmend on the shared
 * connection to the inherited search and amend flows. Reads come back as typed bean lists via
 * getlResult. Writes are chosen by a one-letter code in amend, which reports getStatus().
 */
package rte.bl.dataaccess.personnel.pm;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;

import layout.bean.personnel.pm.ProcessActivateBean;

public class ProcessActivateDAO extends DAOImplementPM {
			
	public ProcessActivateDAO() throws Exception{
		super();
	}
	
	public ProcessActivateDAO(Connection con) throws Exception{
		super(con);
		// conn is assigned again after super(con) so the helpers built in checkDAOSearch and
		// checkDAOAmend use this connection.
		this.conn = con;
	}
	
	@Override
	public void checkDAOSearch(){
		daoSearch = new ProcessActivateSearch(conn,tbName);
	}
	
	@Override
	public void checkDAOAmend(){
		daoAmend = new ProcessActivateAmend(conn,tbName);
	}
	
	@Override
	public void setTable(){
		tbName = "PM_ProcessActivate";
	}

	public ArrayList<ProcessActivateBean> search(String process,String[] key )throws Exception{
		// For selectByKey, key must hold at least one element or key[0] throws; an unknown process
		// name returns null without querying.
		if(process.equals("selectByKey")){
			return selectByKey(key[0]);
		}else if(process.equals("selectAll")){
			return selectAll();
		}else {
			return null;
		}	
	}
	
	public ArrayList<ProcessActivateBean> selectAll()throws Exception{
		searchProcess("selectAll",null);
		return getlResult();
	}
	
	public ArrayList<ProcessActivateBean> selectByKey(String key)throws Exception{
		searchProcess("selectByKey",new String[]{key});
		return getlResult();
	}
	
	public ProcessActivateBean getByKey(String key)throws Exception{
		searchProcess("selectByKey",new String[]{key});
		ArrayList<Serializable> alData = getlData();
		// Only a single hit returns a bean; no rows or several rows give null.
		if(alData != null && alData.size() == 1)	return (ProcessActivateBean)alData.get(0);
		else	return null;
	}

	
	public int amend(String process,ArrayList<ProcessActivateBean> lItem) throws Exception {
		// The checks are separate ifs, but the codes differ so at most one matches; an unknown
		// code writes nothing and still returns getStatus().
		if(process.equals("I")){
			insert(converseToArraySerializable(lItem));
		}if(process.equals("U")){
			update(converseToArraySerializable(lItem));
		}if(process.equals("F")){
			delete(converseToArraySerializable(lItem));
		}if(process.equals("V")){
			save(converseToArraySerializable(lItem));
		}if(process.equals("C")){
			clear(converseToArraySerializable(lItem));
		}
		return getStatus();
	}
	
	public int amend(String process,ProcessActivateBean item) throws Exception {
		if(process.equals("I")){
			insert(item);
		}if(process.equals("U")){
			update(item);
		}if(process.equals("F")){
			delete(item);
		}if(process.equals("V")){
			save(item);
		}if(process.equals("C")){
			clear(item);
		}
		return getStatus();
	}
	
		
	public void insert(ProcessActivateBean item)throws Exception{
		insertProcess(item);
	}
	
	public void update(ProcessActivateBean item)throws Exception{
		updateProcess(item);
	}
	
	public void delete(ProcessActivateBean item)throws Exception{
		deleteProcess(item);
	}
	
	public void save(ProcessActivateBean item)throws Exception{
		saveProcess(item);
	}
	
	public void clear(ProcessActivateBean item)throws Exception{
		clearProcess(item);
	}
	
	public ArrayList<ProcessActivateBean> getlResult(){
		ArrayList<ProcessActivateBean> lResult = null;
		// Copies the inherited lData into a typed list; each element is cast, so anything but a
		// ProcessActivateBean in lData throws ClassCastException.
		if(getlData() != null){
			lResult = new ArrayList<ProcessActivateBean>();
			for(int i=0;i<getlData().size();i++){
				lResult.add((ProcessActivateBean)getlData().get(i));
			}		
			return lResult;
		}else				
			return null;
	}
	

	public ArrayList<Serializable> converseToArraySerializable(ArrayList<ProcessActivateBean> lItem){
		ArrayList<Serializable> alData = null;
		// A null list stays null rather than becoming empty.
		if(lItem != null ){	
			alData = new ArrayList<Serializable>();
			for(int i=0;i<lItem.size();i++){
				alData.add(lItem.get(i));
			}	
		}
		return 	alData;
	}
}
