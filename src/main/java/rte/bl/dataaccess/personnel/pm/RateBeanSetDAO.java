/*
 * Keeps a rate header (a RateBean handled by RateDAO) and its choice rows (handled by
 * RateChoiceDAO) together as one RateBeanSet. init builds both DAOs on the same connection.
 * searchByRateID combines getByKey and selectByRateID for one RateID. Writes go through amend,
 * which picks insert, update, delete or save from a one-letter flag. Insert, update and save write
 * the header first and then pass its RateID to the choices, while delete removes the choices
 * before the header. In each case the second step runs only when the first did not give -1.
 */
package rte.bl.dataaccess.personnel.pm;

import java.sql.Connection;
import java.util.ArrayList;

import layout.bean.personnel.pm.RateBean;
import layout.bean.personnel.pm.view.RateBeanSet;

public class RateBeanSetDAO extends DAOImplementPM {

    protected RateDAO rateDAO;
    protected RateChoiceDAO rateChoiceDAO;
    protected ArrayList<RateBeanSet> lResult;
    private String rateID = "";

    public RateBeanSetDAO() throws Exception {
        init();
    }

    public RateBeanSetDAO(Connection conn) throws Exception {
        this.conn = conn;

        init();
    }

    @Override
    public void init() throws Exception {

        rateDAO = new RateDAO(conn);
        rateChoiceDAO = new RateChoiceDAO(conn);

    }

    /**
     * Only "searchByRateID" is recognised, using keys[0]. Any other name returns null.
     */
    public ArrayList<RateBeanSet> search(String methodName, String[] keys) throws Exception{

        // A null methodName throws NullPointerException, and keys must hold at least one element.
        if(methodName.equals("searchByRateID")) {

            return searchByRateID(keys[0]);
        }else {

            return null;
        }
    }

    /**
     * Always returns a list of exactly one RateBeanSet, whatever the two lookups return.
     */
    public ArrayList<RateBeanSet> searchByRateID(String key) throws Exception {

        lResult = new ArrayList<RateBeanSet>();

        RateBeanSet rateBeanSet = new RateBeanSet();


        RateBean rateBean = rateDAO.getByKey(key);

        ArrayList rateChoiceBeans = rateChoiceDAO.selectByRateID(key);


        rateBeanSet.setRateBean(rateBean);
        rateBeanSet.setlRateChoiceBeans(rateChoiceBeans);

        lResult.add(rateBeanSet);

        return lResult;
    }

    /**
     * Stops at the first set whose amend gives -1 and returns -1; sets before it stay written. A
     * null or empty list also returns -1. Otherwise the result of the last set is returned.
     */
    public int amend(String mode,ArrayList<RateBeanSet> lRateBeanSet) throws Exception{

        int result = -1;

        if(lRateBeanSet != null){

             for(int i = 0;i<lRateBeanSet.size();i++){

                  result = amend(mode,lRateBeanSet.get(i));

                  if(result == -1) {
                      return result;
                  }

             }
        }

        return result;
    }

    public int amend(String amendFlag,RateBeanSet rateBeanSet) throws Exception{


        if(amendFlag.equals("I")){

            return insert(rateBeanSet);
        }else if(amendFlag.equals("U")){

            return update(rateBeanSet);
        }else if(amendFlag.equals("D")){

           return delete(rateBeanSet);
        }else if(amendFlag.equals("V")){

          return save(rateBeanSet);
        }else{

            return -1;
        }

    }

    public int insert(RateBeanSet rateBeanSet) throws Exception{

        RateBean rateBean = null;

        int result = -1;

        System.out.println("insert rateBeanSet : "+rateBeanSet.getRateBean());

        rateDAO.insert(rateBeanSet.getRateBean());

        // The new header is read back to get its RateID, before the insert's result is checked.
        rateBean = rateDAO.getLastUpdate();

        if(rateDAO.getResult() != -1){

            rateBeanSet.setRateIDInlRateChoice(rateBean.getRateID());

            // The choices are inserted only after setRateIDInlRateChoice has given them the
            // header's RateID.
            rateChoiceDAO.insert(rateChoiceDAO.converseToArraySerializable(rateBeanSet.getlRateChoiceBeans()));

            result = rateChoiceDAO.getResult();
        }

        return result;
        
    }

    public int update(RateBeanSet rateBeanSet) throws Exception{

        RateBean rateBean = null;

        int result = -1;

        rateDAO.update(rateBeanSet.getRateBean());

        // Uses the RateID already in the bean rather than reading one back.
        rateBean = rateBeanSet.getRateBean();

        if(rateDAO.getResult() != -1){

            rateBeanSet.setRateIDInlRateChoice(rateBean.getRateID());

            rateChoiceDAO.update(rateChoiceDAO.converseToArraySerializable(rateBeanSet.getlRateChoiceBeans()));

            result = rateChoiceDAO.getResult();
        }

        return result;

    }

    public int delete(RateBeanSet rateBeanSet) throws Exception{

        int result = -1;

        // Choices go first here, the reverse of insert and update.
        rateChoiceDAO.delete(rateChoiceDAO.converseToArraySerializable(rateBeanSet.getlRateChoiceBeans()));


        if(rateChoiceDAO.getResult() != -1){

            rateDAO.delete(rateBeanSet.getRateBean());

            result = rateDAO.getResult();

        }


        return result;
    }

    public int save(RateBeanSet rateBeanSet) throws Exception{

        // rateID is reset on every call, so getRateID reflects only the last save. It stays empty
        // if that save returned 0 early.
        rateID = "";
        int result = -1;

        System.out.println("RateBeanSet DAO : ");
        System.out.println("RateBeanSet size : "+(rateBeanSet.getlRateChoiceBeans()!=null?rateBeanSet.getlRateChoiceBeans().size():0));

        // A null or empty choice list returns 0 at once and writes nothing, not even the header.
        if(rateBeanSet.getlRateChoiceBeans()==null||rateBeanSet.getlRateChoiceBeans().size()==0) return 0;

        rateDAO.save(rateBeanSet.getRateBean());

        int autoIncrement = rateDAO.getAutoIncrement();

        rateID = rateBeanSet.getRateBean().getRateID();

        // A getAutoIncrement value other than -1 replaces the bean's RateID; for example, 42 gives
        // rateID "42", which the choices then receive.
        if(autoIncrement != -1){

            rateID = Integer.toString(autoIncrement);
        }

        if(rateDAO.getResult() != -1){

            rateBeanSet.setRateIDInlRateChoice(rateID);

            rateChoiceDAO.save(rateChoiceDAO.converseToArraySerializable(rateBeanSet.getlRateChoiceBeans()));

            result = rateChoiceDAO.getResult();
        }

        return result;
    }

    public String getRateID() {
        return rateID;
    }

    public void setRateID(String rateID) {
        this.rateID = rateID;
    }


}
