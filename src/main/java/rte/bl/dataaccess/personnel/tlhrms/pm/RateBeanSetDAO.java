/*
 * Handles a rate together with its list of choices as one RateBeanSet, passing row work to RateDAO
 * and RateChoiceDAO, which share this object's connection. Reads combine the rate found by ID with
 * its choices. Writes go through save, which inserts or updates the rate and then each choice
 * keyed by the rate's final ID, or through delete, which removes the choices before the rate. The
 * rateID field keeps the ID chosen by the last save.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;

import layout.bean.personnel.pm.RateBean;
import layout.bean.personnel.pm.RateChoiceBean;
import layout.bean.personnel.pm.view.RateBeanSet;

public class RateBeanSetDAO extends ImplementDAO {
	
	protected RateDAO rateDAO;
	protected RateChoiceDAO rateChoiceDAO;
	protected ArrayList<RateBeanSet> lResult;
	private String rateID = "";
	
	public RateBeanSetDAO() {
		super();
		init();
	}

	public RateBeanSetDAO(Connection conn) {
		this.conn = conn;
		init();
	}
	
	public void init() {
		rateDAO = new RateDAO(conn);
		rateChoiceDAO = new  RateChoiceDAO(conn);
	}
	
	/**
	 * Only "searchByRateID" is handled, and it reads keys[0]; any other type returns null.
	 */
	public ArrayList<RateBeanSet> search(String searchType,String[] keys) throws Exception{
		if(searchType.equals("searchByRateID")){
			return searchByRateID(keys[0]);
		}		
		return null;
	}
	
	/**
	 * Always returns a one-element list, whatever the two lookups found; lResult is replaced on
	 * each call.
	 */
	public ArrayList<RateBeanSet> searchByRateID(String key) throws Exception{
		this.lResult = new ArrayList<RateBeanSet>();
		this.checkConn();
		RateBeanSet rateBeanSet = new RateBeanSet();
		RateBean rateBean = rateDAO.getByKey(key);
		ArrayList lRateChoiceBean = rateChoiceDAO.selectByRateID(key);
		rateBeanSet.setRateBean(rateBean);
		rateBeanSet.setlRateChoiceBeans(lRateChoiceBean);
		this.lResult.add(rateBeanSet);
		return lResult;
	}
	
	/**
	 * Stops at the first -1 and returns the last result; a null or empty list returns -1. For
	 * example, with three sets where the second gives -1, the third is never amended.
	 */
	public int amend(String amendType,ArrayList<Serializable> lData) throws Exception {
		int result = -1;
		if(lData != null) {
			for(int i=0;i<lData.size();i++) {
				result = this.amend(amendType, (RateBeanSet)lData.get(i));
				if(result == -1) {
					break;
				}
			}		
		}
		return result;
	}
	
	/**
	 * "I", "U" and "V" all go through save, which decides between insert and update by looking the
	 * rows up, so the code letter does not make that choice; unknown codes give -1.
	 */
	public int amend(String amendType,RateBeanSet rateBeanSet) throws Exception {
		if(amendType.equals("I")) {
			return insert(rateBeanSet);
		}
		if(amendType.equals("U")) {
			return update(rateBeanSet);
		}
		if(amendType.equals("D")) {
			return delete(rateBeanSet);
		}
		if(amendType.equals("V")) {
			return save(rateBeanSet);
		}
		return -1;
	}
	
	public int insert(RateBeanSet rateBeanSet) throws Exception {		
		return save(rateBeanSet);
	}
	
	public int update(RateBeanSet rateBeanSet) throws Exception {
		return save(rateBeanSet);
	}
	
	public int delete(RateBeanSet rateBeanSet) throws Exception {
		this.checkConn();
		int result = -1;
		// Choices are deleted before the rate, and the rate only when that did not give -1.
		rateChoiceDAO.delete(rateChoiceDAO.converseToArraySerializable(rateBeanSet.getlRateChoiceBeans()));
		if(rateChoiceDAO.getResult() != -1) {
			rateDAO.delete(rateBeanSet.getRateBean());
			result = rateDAO.getResult();
		}
		return result;
	}
	
	// Saves the rate and its choices; 0 when there are no choices, -1 when there is no rate
	public int save(RateBeanSet rateBeanSet) throws Exception 
	{
		this.checkConn();
		// Reset first, so after a save that returns 0 or -1, getRateID gives an empty string.
		this.rateID = "";
		int result = -1;
		if(rateBeanSet != null && rateBeanSet.getRateBean() != null) {
			if(rateBeanSet.getlRateChoiceBeans() != null && rateBeanSet.getlRateChoiceBeans().size() != 0) {
				ArrayList lRateBean = rateDAO.selectByKey(rateBeanSet.getRateBean().getRateID());
				if((lRateBean != null) && (!lRateBean.isEmpty())) {
					rateDAO.update(rateBeanSet.getRateBean());
				} else {
					rateDAO.insert(rateBeanSet.getRateBean());
				}
				// A value other than -1 from getAutoIncrement replaces the bean's own RateID, and
				// the choices then receive that ID.
				int intRateID = rateDAO.getAutoIncrement();
				this.rateID = rateBeanSet.getRateBean().getRateID();
				if(intRateID != -1) {
					this.rateID = Integer.toString(intRateID);
				}
				if(rateDAO.getResult() != -1) {
					// Writes the final rate ID into every choice before they are saved.
					rateBeanSet.setRateIDInlRateChoice(this.rateID);
					RateChoiceBean rateChoiceBean = null;
					if(rateBeanSet.getlRateChoiceBeans() !=  null) {
						for(int j=0;j<rateBeanSet.getlRateChoiceBeans().size();j++) {
							rateChoiceBean = rateBeanSet.getlRateChoiceBeans().get(j);
							ArrayList lRateChoiceBean = rateChoiceDAO.selectByKey(rateChoiceBean.getChoiceID());
							if((lRateChoiceBean != null) && (!lRateChoiceBean.isEmpty())) {
								rateChoiceDAO.update(rateChoiceBean);
							} else {
								rateChoiceDAO.insert(rateChoiceBean);
							}
						}
					}
					// Only the choice DAO's result after the last choice is returned.
					result = rateChoiceDAO.getResult();
				}
				return result;
			} else {
				return 0;
			}			
		} else {
			return -1;
		}		
	}

	public String getRateID() {
		return rateID;
	}
	
	public void setRateID(String rateID) {
		this.rateID = rateID;
	}
	
	/**
	 * When conn is null, checkConnection runs and both DAOs are rebuilt so they use the connection
	 * it leaves in conn.
	 */
	public void checkConn() throws Exception {
		if(conn == null) {
			this.checkConnection();
			rateDAO = new RateDAO(conn);
			rateChoiceDAO = new  RateChoiceDAO(conn);
		}
	}
}
