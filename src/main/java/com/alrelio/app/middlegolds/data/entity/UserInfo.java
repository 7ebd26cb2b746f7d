package com.alrelio.app.middlegolds.data.entity;

import java.math.BigDecimal;

/**
 * The signed-in user as the server sends it (GET user).
 * realNameStatus is one of UNPOSTED, POSTED (waiting for review), FAIL and DONE; forbidden is 0
 * when trading is blocked.
 */
public class UserInfo {
    public static final String REAL_NAME_UNPOSTED = "UNPOSTED";
    public static final String REAL_NAME_POSTED = "POSTED";
    public static final String REAL_NAME_FAIL = "FAIL";
    public static final String REAL_NAME_DONE = "DONE";

    private String phone;
    private String avatar;
    private String realName;
    private String realNameStatus;
    private int marketType;
    private int contractFinish;
    private int forbidden;
    private boolean vip;
    private boolean faceVerify;
    private boolean signFinish;
    private double money;
    private double deposit;
    private double blockMoney;
    private DepositDetail depositDetail;

    public String getPhone() {
        return phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getRealName() {
        return realName;
    }

    public int getMarketType() {
        return marketType;
    }

    /**
     * The number of contracts still waiting for the user's confirmation.
     */
    public int getContractFinish() {
        return contractFinish;
    }

    public int getForbidden() {
        return forbidden;
    }

    public boolean isVip() {
        return vip;
    }

    public boolean isFaceVerify() {
        return faceVerify;
    }

    public boolean isSignFinish() {
        return signFinish;
    }

    public double getMoney() {
        return money;
    }

    public double getDeposit() {
        return deposit;
    }

    public double getBlockMoney() {
        return blockMoney;
    }

    public DepositDetail getDepositDetail() {
        return depositDetail;
    }

    /**
     * No real-name data has been sent yet (a missing status counts as not sent).
     */
    public boolean haveUnposted() {
        return realNameStatus == null || REAL_NAME_UNPOSTED.equals(realNameStatus);
    }

    public boolean havePostedRealNameAuthentication() {
        return REAL_NAME_POSTED.equals(realNameStatus);
    }

    public boolean haveFailRealNameAuthentication() {
        return REAL_NAME_FAIL.equals(realNameStatus);
    }

    public boolean haveRealNameAuthDone() {
        return REAL_NAME_DONE.equals(realNameStatus);
    }

    public boolean haveEarnestMoney() {
        return deposit > 0;
    }

    public static class DepositDetail {
        private Exemption exemption;

        public Exemption getExemption() {
            return exemption;
        }
    }

    public static class Exemption {
        private Policy policy;

        public Policy getPolicy() {
            return policy;
        }
    }

    /**
     * Weights (grams) that may be traded without face or real-name checks.
     */
    public static class Policy {
        private BigDecimal faceBuy;
        private BigDecimal faceSell;
        private BigDecimal authBuy;
        private BigDecimal authSell;

        public BigDecimal getFaceBuy() {
            return faceBuy;
        }

        public BigDecimal getFaceSell() {
            return faceSell;
        }

        public BigDecimal getAuthBuy() {
            return authBuy;
        }

        public BigDecimal getAuthSell() {
            return authSell;
        }
    }
}
