/*
 * Loads and saves an evaluation as one unit: a master bean, its process beans and its topic bean
 * sets. Each part is handled by its own DAO, built on this object's connection.
 * searchByEvalMasterID gathers the three parts for one ID into a single-element list. amend sends
 * "I" and "V" to save and "U" to update. save upserts the master, pushes the resulting ID into the
 * process beans and upserts each of them, then deactivates the master's topics and amends them
 * again. update writes the parts without first checking whether rows exist. Every public write or
 * search calls checkConn first, so a null connection is opened and the child DAOs are rebuilt on
 * it.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;

import layout.bean.personnel.pm.EvalMasterBean;
import layout.bean.personnel.pm.EvalProcessBean;
import layout.bean.personnel.pm.view.EvalMasterBeanSet;
import layout.bean.personnel.pm.view.EvalTopicBeanSet;

public class EvalMasterBeanSetDAO extends ImplementDAO {

    protected EvalMasterDAO evalMasterDAO;
    protected EvalProcessDAO evalProcessDAO;
    protected EvalTopicBeanSetDAO evalTopicBeanSetDAO;
    /**
     * Set by save to the master bean's own ID, even when a generated key was used for the
     * children.
     */
    protected String evalMasterID = "";
    protected ArrayList<EvalMasterBeanSet> lResult;

    /**
     * The child DAOs are built on whatever conn holds at this point. If it is null, checkConn
     * rebuilds them after opening a connection.
     */
    public EvalMasterBeanSetDAO() {
        init();
    }

    public EvalMasterBeanSetDAO(Connection conn) {
        this.conn = conn;
        init();
    }

    @Override
    protected void setClassName() {
        CLASS_NAME = "EvalMasterBeanSetDAO";
    }

    @Override
    public void init() {
        evalMasterDAO = new EvalMasterDAO(conn);
        evalProcessDAO = new EvalProcessDAO(conn);
        evalTopicBeanSetDAO = new EvalTopicBeanSetDAO(conn);
    }

    /**
     * Only "searchByEvalMasterID" is recognised, and any other type returns null. An empty key
     * array throws ArrayIndexOutOfBoundsException.
     */
    public ArrayList<EvalMasterBeanSet> search(String searchType, String[] key) throws Exception {
        if (searchType.equals("searchByEvalMasterID")) {
            return searchByEvalMasterID(key[0]);
        }

        return null;
    }

    public ArrayList<EvalMasterBeanSet> search(String searchType, ArrayList<?> key) throws Exception {
        return null;
    }

    /**
     * The list always holds exactly one set. Its master bean is null when no row matches the ID,
     * while the process and topic lists come from their own DAOs.
     */
    public ArrayList<EvalMasterBeanSet> searchByEvalMasterID(String evalMasterID) throws Exception {
        lResult = new ArrayList<>();
        checkConn();

        EvalMasterBeanSet evalMasterBeanSet = new EvalMasterBeanSet();
        evalMasterBeanSet.setEvalMasterBean(getEvalMasterBeanByEvalMasterID(evalMasterID));
        evalMasterBeanSet.setlEvalProcessBeans(getEvalProcessBeanByEvalMasterID(evalMasterID));
        evalMasterBeanSet.setlEvalTopicBeanSets(getlEvalTopicBeanSetsByEvalMasterID(evalMasterID));
        if (evalMasterBeanSet != null) {
            lResult.add(evalMasterBeanSet);
        }
        return lResult;
    }

    private EvalMasterBean getEvalMasterBeanByEvalMasterID(String evalMasterID) throws Exception {
        return evalMasterDAO.getByKey(evalMasterID);
    }

    private ArrayList<EvalProcessBean> getEvalProcessBeanByEvalMasterID(String evalMasterID) throws Exception {
        return evalProcessDAO.selectByEvalMasterID(evalMasterID);
    }

    private ArrayList<EvalTopicBeanSet> getlEvalTopicBeanSetsByEvalMasterID(String evalMasterID) throws Exception {
        return evalTopicBeanSetDAO.selectByEvalMasterID(evalMasterID);
    }

    /**
     * Stops at the first set that returns -1 and passes that value up. A null or empty list
     * returns -1; otherwise the result is the last set's value. Each element is cast to
     * EvalMasterBeanSet, so any other element type throws ClassCastException.
     */
    @Override
    public int amend(String amendType, ArrayList<Serializable> arrayList) throws Exception {
        System.out.println("test amendType : " + amendType + "|");
        int result = -1;
        checkConn();
        if (arrayList != null) {
            for (int i = 0; i < arrayList.size(); i++) {
                result = amend(amendType, (EvalMasterBeanSet) arrayList.get(i));
                if (result == -1) {
                    return result;
                }
            }
        }
        return result;
    }

    /**
     * Any other type, such as "D", returns -1 without touching the database.
     */
    public int amend(String amendType, EvalMasterBeanSet evalMasterBeanSet) throws Exception {
        if (amendType.equals("I")) {
            return insert(evalMasterBeanSet);
        }
        if (amendType.equals("U")) {
            return update(evalMasterBeanSet);
        }
        if (amendType.equals("V")) {
            return save(evalMasterBeanSet);
        }
        return -1;
    }

    public int insert(EvalMasterBeanSet evalMasterBeanSet) throws Exception {
        return save(evalMasterBeanSet);
    }

    /**
     * Master first, then each process bean, returning -1 at the first failure. Topic sets are
     * amended under this set's master ID. The topic result does not affect the returned 0.
     */
    public int update(EvalMasterBeanSet evalMasterBeanSet) throws Exception {
        int result = -1;
        checkConn();

        System.out.println("EvalMasterBeanSet update evalMasterBeanSet : " + evalMasterBeanSet);
        if (evalMasterBeanSet != null) {
            System.out.println("EvalMasterBeanSet update evalMasterBeanSet.getEvalMasterBean() : " + evalMasterBeanSet.getEvalMasterBean());
            if (evalMasterBeanSet.getEvalMasterBean() != null) {
                evalMasterDAO.update(evalMasterBeanSet.getEvalMasterBean());
                if (evalMasterDAO.getResult() == -1) {
                    return -1;
                }
            }
            System.out.println("EvalMasterBeanSet update evalMasterBeanSet.getlEvalProcessBeans() : " + evalMasterBeanSet.getlEvalProcessBeans());
            if (evalMasterBeanSet.getlEvalProcessBeans() != null) {
                ArrayList<EvalProcessBean> lEvalProcessBeans = evalMasterBeanSet.getlEvalProcessBeans();
                for (int i = 0; i < lEvalProcessBeans.size(); i++) {
                    System.out.println("evalMasterBeanSet.getlEvalProcessBeans() be update ");
                    lEvalProcessBeans.get(i).show();
                    evalProcessDAO.update(lEvalProcessBeans.get(i));
                    System.out.println("evalMasterBeanSet.getlEvalProcessBeans() af update ");
                    lEvalProcessBeans.get(i).show();
                    if (evalProcessDAO.getResult() == -1) {
                        return -1;
                    }
                    evalProcessDAO.getResult();
                }
            }

            // Topic sets require a master bean here, since its ID is read to key the "U" amend.
            if (evalMasterBeanSet.getlEvalTopicBeanSets() != null) {
                evalTopicBeanSetDAO.amend("U", evalMasterBeanSet.getlEvalTopicBeanSets(), evalMasterBeanSet.getEvalMasterBean().getEvalMasterID());
            }
            return 0;
        }
        return result;
    }

    public int save(EvalMasterBeanSet evalMasterBeanSet) throws Exception {
        int result = -1;
        checkConn();

        if (evalMasterBeanSet == null) {
            return -1;
        }

        // getEvalMasterBean must not be null. Its ID decides the path: no stored row with that ID
        // means insert, otherwise update.
        ArrayList<EvalMasterBean> lCompare = evalMasterDAO.selectByKey(evalMasterBeanSet.getEvalMasterBean().getEvalMasterID());
        if (lCompare == null || lCompare.isEmpty()) {
            evalMasterDAO.insert(evalMasterBeanSet.getEvalMasterBean());
        } else {
            evalMasterDAO.update(evalMasterBeanSet.getEvalMasterBean());
        }

        // If the master write reports -1, every child step is skipped and save returns -1.
        if (evalMasterDAO.getResult() != -1) {
            // A generated key replaces the bean's ID for the children. For example, a bean ID of
            // "5" with getAutoIncrement returning 57 gives the process and topic beans the master
            // ID "57".
            int autoIncrement = evalMasterDAO.getAutoIncrement();
            String evalMasterID = evalMasterBeanSet.getEvalMasterBean().getEvalMasterID();
            if (autoIncrement != -1) {
                evalMasterID = Integer.toString(autoIncrement);
            }
            evalMasterBeanSet.setEvalMasterIDInlEvalProcessBeans(evalMasterID);
            // With no process beans, result keeps the master's, so the topic steps below still run.
            result = evalMasterDAO.getResult();
            if (evalMasterBeanSet.getlEvalProcessBeans() != null && evalMasterBeanSet.getlEvalProcessBeans().size() > 0) {
                EvalProcessBean evalProcessBean = null;
                ArrayList<EvalProcessBean> lEvalProcess = null;
                for (int i = 0; i < evalMasterBeanSet.getlEvalProcessBeans().size(); i++) {
                    evalProcessBean = evalMasterBeanSet.getlEvalProcessBeans().get(i);
                    // The lookup uses the (EvalMasterID, ProcessID) pair, which is read after the
                    // ID was pushed into the beans above. This is why that push must come first.
                    lEvalProcess = evalProcessDAO.selectByKey(evalProcessBean.getEvalMasterID(), evalProcessBean.getProcessID());
                    if (lEvalProcess == null || lEvalProcess.isEmpty()) {
                        evalProcessDAO.insert(evalProcessBean);
                    } else {
                        evalProcessDAO.update(evalProcessBean);
                    }
                }

                evalProcessDAO.converseToArraySerializable(evalMasterBeanSet.getlEvalProcessBeans());
                // From here on, result reflects the process DAO instead of the master.
                result = evalProcessDAO.getResult();
            }

            if (result != -1) {
                // Marks all of the master's topics inactive ("0") before the "V" amend. Each of
                // the two steps runs only if the one before did not give -1.
                result = evalTopicBeanSetDAO.updateActiveByEvalMasterID("0", evalMasterID);
            }

            if (result != -1) {
                result = evalTopicBeanSetDAO.amend("V", evalMasterBeanSet.getlEvalTopicBeanSets(), evalMasterID);
            }
            // Records the bean's own ID, not the generated value that the children received above.
            this.evalMasterID = evalMasterBeanSet.getEvalMasterBean().getEvalMasterID();
        }

        return result;
    }

    /**
     * Acts only when there is no connection: it opens one and rebuilds all three child DAOs on it,
     * so they share it. A connection that is already set is left as is.
     */
    public void checkConn() throws Exception {
        if (conn == null) {
            checkConnection();
            evalMasterDAO = new EvalMasterDAO(conn);
            evalProcessDAO = new EvalProcessDAO(conn);
            evalTopicBeanSetDAO = new EvalTopicBeanSetDAO(conn);
        }
    }

    public String getEvalMasterID() {
        return evalMasterID;
    }

    public void setEvalMasterID(String evalMasterID) {
        this.evalMasterID = evalMasterID;
    }
}
