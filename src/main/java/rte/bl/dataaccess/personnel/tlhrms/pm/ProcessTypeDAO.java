/*
 * Gives callers typed access to PM_ProcessType rows. Each selectBy method passes a search type
 * name and its keys to the inherited searchProcess (string array) or searchProcessMany (list),
 * then copies getlData into an ArrayList of ProcessTypeBean through getlResult. Each getBy variant
 * runs the same search but returns a single bean. Amendments use the single-letter mode convention
 * through the inherited insertProcess, updateProcess, deleteProcess and clear, and return
 * getResult. The helpers built by checkDAOSearch and checkDAOAmend receive conn and the tbName
 * stored by setTable.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;

import layout.bean.personnel.pm.ProcessTypeBean;

/**
 * DAO for the PM_ProcessType table. Like the status DAO, each check call builds a fresh search
 * or amend helper.
 */
public class ProcessTypeDAO extends ImplementDAO{
	
//    constructor       
   public ProcessTypeDAO(){super();}
   
   public ProcessTypeDAO(Connection conn){
	  super(conn);
      // conn is assigned again after the super constructor has received it, so the field the
      // helpers get is this argument whatever the parent constructor stores.
      this.conn =conn;
   }
	protected void setClassName(){
		CLASS_NAME ="ProcessTypeDAO";
	}
   public void checkDAOSearch(){
	   // tbName is read at call time, so setTable must already have run for the helper to target
	   // PM_ProcessType.
	   daoSearch  = new ProcessTypeSearch(conn,tbName);
   }
   public void checkDAOAmend(){
	   daoAmend  = new ProcessTypeAmend(conn,tbName);
   }
   public void setTable(){
	   tbName = "PM_ProcessType";
   }
   
   //    search
   public  ArrayList<ProcessTypeBean> search(String searchType, ArrayList<?> keys) throws Exception{
       // Only four type names are dispatched here. The OrgIDDate, PosGroupDate, EmpType and
       // CompanyDate searches are reachable only through their own methods. An unknown name
       // returns null, and a null name throws NullPointerException.
       if(searchType.equals("selectByKey"))
           return selectByKey(keys);
       if(searchType.equals("selectAll"))
           return selectAll();
       if(searchType.equals("selectByEmpDate"))
           return selectByEmpDate(keys);
       if(searchType.equals("selectByPosGroupOrgIDDate"))
           return selectByPosGroupOrgIDDate(keys);
		return null;
   }
   
   public ArrayList<ProcessTypeBean> search(String searchType, String keys[]) throws Exception{
       // Keys are positional. selectByEmpDate reads keys[0] and keys[1], and
       // selectByPosGroupOrgIDDate reads keys[0] to keys[2]. A shorter array throws
       // ArrayIndexOutOfBoundsException, and extra entries are ignored.
       if(searchType.equals("selectByKey"))
           return selectByKey(keys[0]);
       if(searchType.equals("selectAll"))
           return selectAll();
       if(searchType.equals("selectByEmpDate"))
           return selectByEmpDate(keys[0], keys[1]);
       if(searchType.equals("selectByPosGroupOrgIDDate"))
           return selectByPosGroupOrgIDDate(keys[0], keys[1], keys[2]);
       return null;
   }

   public ArrayList<ProcessTypeBean> selectByKey(ArrayList<?> keys) throws Exception{
       // The raw cast drops the element type, so whatever the list holds reaches searchProcessMany
       // unchecked.
       searchProcessMany("selectByKey",(ArrayList)keys);
       return getlResult();
   }
    public ArrayList<ProcessTypeBean> selectByEmpDate(ArrayList<?> keys) throws Exception{
        searchProcessMany("selectByEmpDate",(ArrayList)keys);
        return getlResult();
    }
    public ArrayList<ProcessTypeBean> selectByPosGroupOrgIDDate(ArrayList<?> keys) throws Exception{
        searchProcessMany("selectByPosGroupOrgIDDate",(ArrayList)keys);
        return getlResult();
    }
	
	 public ArrayList<ProcessTypeBean> selectAll() throws Exception{
			searchProcess("selectAll",null);
			return getlResult();
		}
		public ArrayList<ProcessTypeBean> selectByKey(String key) throws Exception{
			searchProcess("selectByKey",new String[]{key});
			return getlResult();
		}
		
		public ProcessTypeBean getByKey(String key) throws Exception{
			searchProcess("selectByKey",new String[]{key});
		    ArrayList ds = getlData();
			// Unlike the other getBy methods, a key lookup needs exactly one row. Two matches give
			// null here, while getByEmpDate with two matches returns the first.
			if(ds != null && ds.size() == 1){
				return (ProcessTypeBean)ds.get(0);
			}else{
				return null;
			}
		}
		
		public ArrayList<ProcessTypeBean> selectByEmpDate(String EmployeeID,String Date) throws Exception{
			// The key array keeps the parameter order, EmployeeID first and then Date.
			searchProcess("selectByEmpDate",new String[]{EmployeeID,Date});
			return getlResult();
		}
		
		public ProcessTypeBean getByEmpDate(String EmployeeID,String Date) throws Exception{
		    searchProcess("selectByEmpDate",new String[]{EmployeeID,Date});
		    ArrayList ds = getlData();
			// Any non-empty result gives its first row, so with several matches the bean returned
			// depends on the order in which the query delivers rows.
			if(ds != null && ds.size() > 0){
				return (ProcessTypeBean)ds.get(0);
			}else{
				return null;
			}
		}
		
		public ArrayList<ProcessTypeBean> selectByOrgIDDate( String OrgID,String Date) throws Exception{
		    // This search runs only through the String[] path; there is no list variant and no
		    // search() entry for it.
		    searchProcess("selectByOrgIDDate",new String[]{OrgID,Date});
		    return getlResult();
		}
		
		public ProcessTypeBean getByOrgIDDate(String OrgID,String Date) throws Exception{
		    searchProcess("selectByOrgIDDate",new String[]{OrgID,Date});
		    ArrayList ds = getlData();
			if(ds != null && ds.size() > 0){
				return (ProcessTypeBean)ds.get(0);
			}else{
				return null;
			}
		}
				
		
		public ArrayList<ProcessTypeBean> selectByPosGroupOrgIDDate(String PositionGroupID,String OrgID,String Date) throws Exception{
		    // The keys go in the order PositionGroupID, OrgID, Date, and the getBy twin below
		    // builds the same array.
		    searchProcess("selectByPosGroupOrgIDDate",new String[]{PositionGroupID, OrgID,Date});
		    return getlResult();
		}
		
		public ProcessTypeBean getByPosGroupOrgIDDate(String PositionGroupID,String OrgID,String Date) throws Exception{
	       searchProcess("selectByPosGroupOrgIDDate",new String[]{PositionGroupID,OrgID,Date});
	       ArrayList ds = getlData();
	       if(ds != null && ds.size() > 0){
	    	   return (ProcessTypeBean)ds.get(0);
	       }else{
	    	   return null;
	       }
		}
		
		public ArrayList<ProcessTypeBean> selectByPosGroupDate(String PositionGroupID,String Date) throws Exception{
        	searchProcess("selectByPosGroupDate",new String[]{PositionGroupID, Date});
        	return getlResult();
		}
		
		public ProcessTypeBean getByPosGroupDate(String PositionGroupID,String Date) throws Exception{
		    searchProcess("selectByPosGroupDate",new String[]{PositionGroupID,Date});
		    ArrayList ds = getlData();
			if(ds != null && ds.size() > 0){
				return (ProcessTypeBean)ds.get(0);
			}else{
				return null;
			}
		}
				
		public ArrayList<ProcessTypeBean> selectByEmpTypePosGroupOrgIDDate(String EmployeeTypeID,String PositionGroupID,String OrgID,String Date) throws Exception{
			// Four keys are sent, EmployeeTypeID, PositionGroupID, OrgID, Date, the longest key
			// array among these searches.
			searchProcess("selectByEmpTypePosGroupOrgIDDate",new String[]{EmployeeTypeID, PositionGroupID,OrgID,Date});
			return getlResult();
		}
		
		public ProcessTypeBean getByEmpTypePosGroupOrgIDDate(String EmployeeTypeID,String PositionGroupID,String OrgID,String Date) throws Exception{
		    searchProcess("selectByEmpTypePosGroupOrgIDDate",new String[]{EmployeeTypeID,PositionGroupID,OrgID,Date});
		    ArrayList ds = getlData();
			if(ds != null && ds.size() > 0){
				return (ProcessTypeBean)ds.get(0);
			}else{
				return null;
			}
		} 
		
		
		public ArrayList<ProcessTypeBean> selectByEmpTypeOrgIDDate(String EmployeeTypeID,String OrgID,String Date) throws Exception{
			searchProcess("selectByEmpTypeOrgIDDate",new String[]{EmployeeTypeID,OrgID,Date});
			return getlResult();
		}
		
		public ProcessTypeBean getByEmpTypeOrgIDDate(String EmployeeTypeID,String OrgID,String Date) throws Exception{
		    searchProcess("selectByEmpTypeOrgIDDate",new String[]{EmployeeTypeID,OrgID,Date});
		    ArrayList ds = getlData();
		    if(ds != null && ds.size() > 0){
				return (ProcessTypeBean)ds.get(0);
			}else{
				return null;
			}
		} 

		public ArrayList<ProcessTypeBean> selectByEmpTypePosGroupDate(String EmployeeTypeID,String PositionGroupID,String Date) throws Exception{
			searchProcess("selectByEmpTypePosGroupDate",new String[]{EmployeeTypeID, PositionGroupID,Date});
			return getlResult();
		}
			    
		    public ProcessTypeBean getByEmpTypePosGroupDate(String EmployeeTypeID,String PositionGroupID,String Date) throws Exception{
		        searchProcess("selectByEmpTypePosGroupDate",new String[]{EmployeeTypeID,PositionGroupID,Date});
		        ArrayList ds = getlData();
		        if(ds != null && ds.size() > 0){
		        return (ProcessTypeBean)ds.get(0);
			    }else{
				 return null;
			    }
		    } 
		    
		    public ArrayList<ProcessTypeBean> selectByEmpTypeDate(String EmployeeTypeID,String Date) throws Exception{
                searchProcess("selectByEmpTypeDate",new String[]{EmployeeTypeID,Date});
                return getlResult();
            }
		    
		    public ProcessTypeBean getByEmpTypeDate(String EmployeeTypeID,String Date) throws Exception{
		        searchProcess("selectByEmpTypeDate",new String[]{EmployeeTypeID,Date});
		        ArrayList ds = getlData();
		        if(ds != null && ds.size() > 0){
		        	return (ProcessTypeBean)ds.get(0);
		        }else{
		        	return null;
		        }
		    }
		    
		    public ArrayList<ProcessTypeBean> selectByCompanyDate(String Date) throws Exception{
                searchProcess("selectByCompanyDate",new String[]{Date});
                return getlResult();
            }
            
            public ProcessTypeBean getCompanyDate(String Date) throws Exception{
                // Only the date is sent as a key, under the type name selectByCompanyDate shared
                // with the list variant above.
                searchProcess("selectByCompanyDate",new String[]{Date});
                ArrayList ds = getlData();
                if(ds != null && ds.size() > 0){
                    return (ProcessTypeBean)ds.get(0);
                }else{
                    return null;
                }
            }
		//    amend
		   public int amend(String amendType, ProcessTypeBean bean) throws Exception{
		       
		       // The four modes are checked independently and compared case-sensitively. Any other
		       // string, including a lowercase "i", changes nothing here, and the inherited result
		       // is returned as it stands.
		       if(amendType.equals("I"))
		           insert(bean);
		       if(amendType.equals("U"))
		           update(bean);
		       if(amendType.equals("D"))
		           delete(bean);
		       // Mode C calls clear() without the bean, so the bean argument plays no part for
		       // that mode.
		       if(amendType.equals("C"))
		           clear();
			return getResult();
		   }
		   public void insert(ProcessTypeBean bean) throws Exception{
		       insertProcess(bean);
		   }
		   public void update(ProcessTypeBean bean) throws Exception{
		       updateProcess(bean);
		   }
		   
		   public void delete(ProcessTypeBean bean) throws Exception{
		       deleteProcess(bean);
		   }
	 
	
	     
	       // get search result in ProcessTypeBean type
	       public ArrayList<ProcessTypeBean> getlResult(){
	           ArrayList<ProcessTypeBean> al = null;
	           // al stays null when getlData is null, so callers can tell a missing data list
	           // (null) from a search that found no rows (empty list).
	           if(getlData() != null){
	               al = new ArrayList<ProcessTypeBean>();
	               for(int i=0; i< getlData().size();i++){
	                   // Each element is cast, so a row of another bean type would throw
	                   // ClassCastException.
	                   al.add((ProcessTypeBean)getlData().get(i));
	               }
	           }
	           return al;
	       }
	       // copies the beans into a new ArrayList<Serializable>
	       public ArrayList<Serializable> converseToArraySerializable(ArrayList<ProcessTypeBean> objs){
	           // A null input gives null. Only references are copied into the new list, and the
	           // method compiles only because ProcessTypeBean is Serializable.
	           ArrayList<Serializable> alResult = null;
	           if(objs != null){
	               alResult = new ArrayList<Serializable>();
	               for(int i=0 ;i < objs.size(); i++){
	                   alResult.add(objs.get(i));
	               }
	           }
	           return alResult;
	       }
	   

       
}
