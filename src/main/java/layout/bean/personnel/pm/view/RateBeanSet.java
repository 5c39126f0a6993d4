/*
 * Pairs one rating scale header with its list of choices; both start as new empty objects.
 */
package layout.bean.personnel.pm.view;

import java.io.Serializable;
import java.util.ArrayList;

import layout.bean.personnel.pm.RateBean;
import layout.bean.personnel.pm.RateChoiceBean;

/**
 * A rating scale with its choices.
 */
public class RateBeanSet implements Serializable {

    private RateBean rateBean = new RateBean();
    private ArrayList<RateChoiceBean> lRateChoiceBeans = new ArrayList<RateChoiceBean>();

    public RateBeanSet() {
    }

    public RateBean getRateBean() {
        return rateBean;
    }

    public void setRateBean(RateBean rateBean) {
        this.rateBean = rateBean;
    }

    public ArrayList<RateChoiceBean> getlRateChoiceBeans() {
        return lRateChoiceBeans;
    }

    public void setlRateChoiceBeans(ArrayList<RateChoiceBean> lRateChoiceBeans) {
        this.lRateChoiceBeans = lRateChoiceBeans;
    }

    /** Gives every choice the rate ID. */
    public void setRateIDInlRateChoice(String rateID) {
        // Overwrites rateID on each choice in the current list, so it must run after all choices
        // are added; an empty list leaves nothing changed.
        for (RateChoiceBean rateChoiceBean : lRateChoiceBeans) {
            rateChoiceBean.setRateID(rateID);
        }
    }
}
