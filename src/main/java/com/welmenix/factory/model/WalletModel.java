/*
 * Summarizes a wallet: available and frozen amounts as doubles, an int count, and one nested
 * BillsBean rather than a list. Values are stored and returned unchanged by getters and setters.
 * In BillsBean, Remark and CreateTime are typed Object, so the code that reads them must check
 * their type.
 */
package com.welmenix.factory.model;

public class WalletModel {
    /**
     * Available : 0.00
     * Frozen : 0.00
     * Count : 0
     * Bills : null
     */

    private double Available;
    private double Frozen;
    private int Count;
    /**
     * Bills is a single object that stays null until set, and Count is stored separately rather
     * than derived from it.
     */
    private BillsBean Bills;

    public double getAvailable() {
        return Available;
    }

    public void setAvailable(double Available) {
        this.Available = Available;
    }

    public double getFrozen() {
        return Frozen;
    }

    public void setFrozen(double Frozen) {
        this.Frozen = Frozen;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public BillsBean getBills() {
        return Bills;
    }

    public void setBills(BillsBean Bills) {
        this.Bills = Bills;
    }

    /**
     * One bill record: an int type code, a double amount, and two untyped fields.
     */
    public static class BillsBean {
        /**
         * BillType : 0
         * Money : 0.00
         * Remark : null
         * CreateTime : null
         */

        private int BillType;
        private double Money;
        /**
         * Because these are Object, any value can be stored; check with instanceof before casting,
         * since a wrong cast throws ClassCastException.
         */
        private Object Remark;
        private Object CreateTime;

        public int getBillType() {
            return BillType;
        }

        public void setBillType(int BillType) {
            this.BillType = BillType;
        }

        public double getMoney() {
            return Money;
        }

        public void setMoney(double Money) {
            this.Money = Money;
        }

        public Object getRemark() {
            return Remark;
        }

        public void setRemark(Object Remark) {
            this.Remark = Remark;
        }

        public Object getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(Object CreateTime) {
            this.CreateTime = CreateTime;
        }
    }
}
