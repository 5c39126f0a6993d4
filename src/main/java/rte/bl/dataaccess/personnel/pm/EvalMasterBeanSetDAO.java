/*
 * Assembles an evaluation master with its process rows and topic sets, and writes them back, using
 * one child DAO per table. All child DAOs are built on the connection this instance holds.
 * searchByEvalMasterID reads the master by key, then its processes, then its topic sets, and wraps
 * them in one EvalMasterBeanSet. amend sends "I" to insert and "V" to save. Both write the master
 * first, copy its ID into the process beans, write the processes and then the topic sets. They
 * stop at the first step whose status is -1, and the last status reached is returned.
 */
package rte.bl.dataaccess.personnel.pm;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;

import layout.bean.personnel.pm.EvalMasterBean;
import layout.bean.personnel.pm.EvalProcessBean;
import layout.bean.personnel.pm.view.EvalMasterBeanSet;
import layout.bean.personnel.pm.view.EvalTopicBeanSet;

public class EvalMasterBeanSetDAO extends DAOImplementPM {

    /**
     * The three child DAOs are created in init from conn, so they share the connection present at
     * that moment.
     */
    protected EvalMasterDAO evalMasterDAO;
    protected EvalProcessDAO evalProcessDAO;
    protected EvalTopicBeanSetDAO evalTopicBeanSetDAO;
    /**
     * Replaced on every searchByEvalMasterID call, and that same list is returned, so a later
     * search overwrites it.
     */
    protected ArrayList<EvalMasterBeanSet> lResult;

    /**
     * init runs with conn as the base class left it, and the child DAOs receive that value.
     */
    public EvalMasterBeanSetDAO() throws Exception {
        init();
    }

    /**
     * conn is assigned before init so that the child DAOs are built on the supplied connection.
     */
    public EvalMasterBeanSetDAO(Connection conn) throws Exception {
        this.conn = conn;
        init();
    }

    @Override
    public void init() throws Exception {
        evalMasterDAO = new EvalMasterDAO(conn);
        evalProcessDAO = new EvalProcessDAO(conn);
        evalTopicBeanSetDAO = new EvalTopicBeanSetDAO(conn);
    }

    /**
     * Only "searchByEvalMasterID" is recognised, with key[0] as the master ID. Any other type
     * returns null.
     */
    public ArrayList<EvalMasterBeanSet> search(String type, String[] key) throws Exception {
        if (type.equals("searchByEvalMasterID")) {
            return searchByEvalMasterID(key[0]);
        } else {
            return null;
        }
    }

    /**
     * Always returns a one-element list. The set is built even when no master matches, and its
     * master bean is then null.
     */
    public ArrayList<EvalMasterBeanSet> searchByEvalMasterID(String evalMasterID) throws Exception {

        lResult = new ArrayList<EvalMasterBeanSet>();

        EvalMasterBeanSet evalMasterBeanSet = new EvalMasterBeanSet();
        evalMasterBeanSet.setEvalMasterBean(getEvalMasterBeanByEvalMasterID(evalMasterID));
        evalMasterBeanSet.setlEvalProcessBeans(getEvalProcessBeanByEvalMasterID(evalMasterID));
        evalMasterBeanSet.setlEvalTopicBeanSets(getlEvalTopicBeanSetsByEvalMasterID(evalMasterID));

        if (evalMasterBeanSet != null) {
            lResult.add(evalMasterBeanSet);
        }
        return lResult;
    }

    /**
     * Returns whatever getByKey gives, which is null when no row matches.
     */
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
     * Amends each set in order and stops at the first -1. A null or empty list returns -1 because
     * no call is made.
     */
    public int amend(String amendType, ArrayList<EvalMasterBeanSet> lEvalMasterBeanSet) throws Exception {
        System.out.println("test amendType : " + amendType + "|");
        int status = -1;

        if (lEvalMasterBeanSet != null) {
            for (int i = 0; i < lEvalMasterBeanSet.size(); i++) {
                status = amend(amendType, lEvalMasterBeanSet.get(i));
                if (status == -1) {
                    return status;
                }
            }
        }
        return status;
    }

    /**
     * "I" inserts and "V" saves. Any other code, "U" included, returns -1 without writing
     * anything.
     */
    public int amend(String amendType, EvalMasterBeanSet evalMasterBeanSet) throws Exception {

        int status = -1;

        if (amendType.equals("I")) {
            status = insert(evalMasterBeanSet);
        } else if (amendType.equals("V")) {
            status = save(evalMasterBeanSet);
        }

        return status;
    }

    /**
     * The new master's ID is not read from the submitted bean. It is fetched back through
     * getLastUpdate, which selects the row with the newest LastUpdate, ties going to the highest
     * EvalMasterID. That ID is stamped into every process bean and passed to the topic-set insert.
     */
    public int insert(EvalMasterBeanSet evalMasterBeanSet) throws Exception {

        int status = -1;
        EvalMasterBean evalMasterBean;

        evalMasterDAO.insert(evalMasterBeanSet.getEvalMasterBean());
        if (evalMasterDAO.getResult() != -1) {
            evalMasterBean = evalMasterDAO.getLastUpdate();
            // This must run before the list is converted, so that each process bean carries the
            // new master ID.
            evalMasterBeanSet.setEvalMasterIDInlEvalProcessBeans(evalMasterBean.getEvalMasterID());
            ArrayList<Serializable> lEvalProcessBeans = evalProcessDAO.converseToArraySerializable(evalMasterBeanSet.getlEvalProcessBeans());
            evalProcessDAO.insert(lEvalProcessBeans);
            // With no process beans the master's result stands, so the topic sets are still written.
            status = lEvalProcessBeans.isEmpty() ? evalMasterDAO.getResult() : evalProcessDAO.getResult();

            System.out.println("test lEvalTopicBeanSets : " + evalMasterBeanSet.getlEvalTopicBeanSets().size());

            if (status != -1) {
                // Topic sets are written only after the master and processes succeeded, and their
                // status becomes the result.
                status = evalTopicBeanSetDAO.amend("I", evalMasterBeanSet.getlEvalTopicBeanSets(), evalMasterBean.getEvalMasterID());
            }
        }

        return status;
    }

    /**
     * After the master is saved, the ID comes from getAutoIncrement when it is not -1: for
     * example, 57 becomes "57". Otherwise the bean's own EvalMasterID is kept.
     */
    public int save(EvalMasterBeanSet evalMasterBeanSet) throws Exception {

        int status = -1;
        EvalMasterBean evalMasterBean = evalMasterBeanSet.getEvalMasterBean();

        evalMasterDAO.save(evalMasterBean);
        if (evalMasterDAO.getResult() != -1) {

            int auto = evalMasterDAO.getAutoIncrement();
            System.out.println("test Auto : " + auto);

            String evalMasterID = evalMasterBean.getEvalMasterID();
            if (auto != -1) {
                evalMasterID = Integer.toString(auto);
            }

            evalMasterBeanSet.setEvalMasterIDInlEvalProcessBeans(evalMasterID);
            ArrayList<Serializable> lEvalProcessBeans = evalProcessDAO.converseToArraySerializable(evalMasterBeanSet.getlEvalProcessBeans());
            evalProcessDAO.save(lEvalProcessBeans);
            // As in insert, an empty process list falls back to the master's result.
            status = lEvalProcessBeans.isEmpty() ? evalMasterDAO.getResult() : evalProcessDAO.getResult();

            System.out.println("test lEvalTopicBeanSets : " + evalMasterBeanSet.getlEvalTopicBeanSets().size());
            if (status != -1) {
                System.out.println("evalTopicBeanSetDAO status != -1 updateActiveByEvalMasterID " + evalMasterID);
                // Sets the active flag of this master's topic sets to "0" before the submitted
                // sets are saved with "V". If this step returns -1, the save is skipped.
                status = evalTopicBeanSetDAO.updateActiveByEvalMasterID("0", evalMasterID);
                if (status != -1) {
                    status = evalTopicBeanSetDAO.amend("V", evalMasterBeanSet.getlEvalTopicBeanSets(), evalMasterID);
                }
            }

        }
        return status;
    }

}
