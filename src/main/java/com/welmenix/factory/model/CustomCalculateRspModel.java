/*
 * Holds the result of a custom-order price calculation. It has order-level totals, point and gold
 * figures with their rates, an invoice flag and one delivery address, plus a SingleGoodsBean whose
 * list gives per-line prices, quantities, discounts, fees and flags. Every member is a stored
 * value with a plain getter and setter, and nothing is computed or checked here. Totals and
 * per-line values therefore agree only if whoever fills the object makes them agree. All the
 * classes here implement Serializable, so the whole object graph can go through Java
 * serialization, provided the list in SingleGoodsBean is a Serializable implementation such as
 * ArrayList.
 */
package com.welmenix.factory.model;

import java.io.Serializable;
import java.util.List;

public class CustomCalculateRspModel implements Serializable {

    /**
     * Null until set; per-line data is reached through getSingleGoods().getList(), and either step
     * can return null.
     */
    private SingleGoodsBean SingleGoods;
    /**
     * Despite the plural name, this holds one AddressesBean, not a list.
     */
    private AddressesBean Addresses;
    /**
     * Amounts are doubles, so sums of them are binary approximations: 0.1 + 0.2 gives
     * 0.30000000000000004, which matters when these values are added or compared for equality.
     */
    private double TotalGoodsAmount;
    private double TotalOrderAmount;
    private double TotalShippingFee;
    /**
     * Points and gold are doubles here, while ConfirmOrderModel takes ints. Moving a value across
     * needs a cast that drops the fraction, so (int) 150.7 is 150.
     */
    private double AvailableIntegral;
    private double TotalRewardIntegral;
    /**
     * Both rates are stored as received; no method here applies them to any amount.
     */
    private double IntegralDiscountRate;
    private double AvailableGold;
    private double GoldDiscountRate;
    /**
     * Order-level invoice flag, separate from each ListBean's IsInvoice; nothing keeps the two in
     * step.
     */
    private boolean OrderIsInvoice;
    /**
     * These four order totals are independent values; they are not summed from the per-line
     * Integral, Gold and discount-money fields.
     */
    private double OrderTotalIntegral;
    private double OrderTotalGold;
    private double OrderTotalGoldDiscountMoney;
    private double OrderTotalIntegralDiscountMoney;


    public SingleGoodsBean getSingleGoods() {
        return SingleGoods;
    }

    public void setSingleGoods(SingleGoodsBean SingleGoods) {
        this.SingleGoods = SingleGoods;
    }

    public AddressesBean getAddresses() {
        return Addresses;
    }

    public void setAddresses(AddressesBean Addresses) {
        this.Addresses = Addresses;
    }

    public double getTotalGoodsAmount() {
        return TotalGoodsAmount;
    }

    public void setTotalGoodsAmount(double TotalGoodsAmount) {
        this.TotalGoodsAmount = TotalGoodsAmount;
    }

    public double getTotalOrderAmount() {
        return TotalOrderAmount;
    }

    public void setTotalOrderAmount(double TotalOrderAmount) {
        this.TotalOrderAmount = TotalOrderAmount;
    }

    public double getTotalShippingFee() {
        return TotalShippingFee;
    }

    public void setTotalShippingFee(double TotalShippingFee) {
        this.TotalShippingFee = TotalShippingFee;
    }

    public double getAvailableIntegral() {
        return AvailableIntegral;
    }

    public void setAvailableIntegral(double AvailableIntegral) {
        this.AvailableIntegral = AvailableIntegral;
    }

    public double getTotalRewardIntegral() {
        return TotalRewardIntegral;
    }

    public void setTotalRewardIntegral(double TotalRewardIntegral) {
        this.TotalRewardIntegral = TotalRewardIntegral;
    }

    public double getIntegralDiscountRate() {
        return IntegralDiscountRate;
    }

    public void setIntegralDiscountRate(double IntegralDiscountRate) {
        this.IntegralDiscountRate = IntegralDiscountRate;
    }

    public double getAvailableGold() {
        return AvailableGold;
    }

    public void setAvailableGold(double AvailableGold) {
        this.AvailableGold = AvailableGold;
    }

    public double getGoldDiscountRate() {
        return GoldDiscountRate;
    }

    public void setGoldDiscountRate(double GoldDiscountRate) {
        this.GoldDiscountRate = GoldDiscountRate;
    }

    public boolean isOrderIsInvoice() {
        return OrderIsInvoice;
    }

    public void setOrderIsInvoice(boolean orderIsInvoice) {
        OrderIsInvoice = orderIsInvoice;
    }

    public double getOrderTotalIntegral() {
        return OrderTotalIntegral;
    }

    public void setOrderTotalIntegral(double orderTotalIntegral) {
        OrderTotalIntegral = orderTotalIntegral;
    }

    public double getOrderTotalGold() {
        return OrderTotalGold;
    }

    public void setOrderTotalGold(double orderTotalGold) {
        OrderTotalGold = orderTotalGold;
    }

    public double getOrderTotalGoldDiscountMoney() {
        return OrderTotalGoldDiscountMoney;
    }

    public void setOrderTotalGoldDiscountMoney(double orderTotalGoldDiscountMoney) {
        OrderTotalGoldDiscountMoney = orderTotalGoldDiscountMoney;
    }

    public double getOrderTotalIntegralDiscountMoney() {
        return OrderTotalIntegralDiscountMoney;
    }

    public void setOrderTotalIntegralDiscountMoney(double orderTotalIntegralDiscountMoney) {
        OrderTotalIntegralDiscountMoney = orderTotalIntegralDiscountMoney;
    }

    /**
     * Groups the calculated lines with a count, and is Serializable so it can travel inside the
     * outer object.
     */
    public static class SingleGoodsBean implements Serializable{
        /**
         * Stored, not derived: with two lines of Quantity 2 and 3, this is 5 only if it was set to
         * 5.
         */
        private int TotalQuantity;
        /**
         * Because the field is named List, an expression such as List.size() inside this class
         * refers to the field, since a variable name obscures a type name in that position.
         * Declarations such as List<ListBean> still mean java.util.List.
         */
        private List<ListBean> List;

        public int getTotalQuantity() {
            return TotalQuantity;
        }

        public void setTotalQuantity(int TotalQuantity) {
            this.TotalQuantity = TotalQuantity;
        }

        public List<ListBean> getList() {
            return List;
        }

        /**
         * Keeps the caller's list reference; for serialization to work it must be a Serializable
         * list.
         */
        public void setList(List<ListBean> List) {
            this.List = List;
        }

        /**
         * One priced line of the calculation. Its amounts are independent stored values, so
         * OrderAmount, for example, is not recomputed here from Price times Quantity.
         */
        public static class ListBean implements Serializable {

            private String GoodsId;
            /**
             * A separate identifier from GoodsId; both are kept as given, and neither is derived
             * from the other.
             */
            private String SingleGoodsId;
            /**
             * Null until set, so reading its paths needs a null check first.
             */
            private GoodsImageBean GoodsImage;
            private String GoodsName;
            private double Price;
            private int Quantity;
            private double Integral;
            private double Gold;
            private double IntegralDiscountMoney;
            private double GoldDiscountMoney;
            /**
             * Per-line values; the outer TotalOrderAmount and TotalShippingFee are separate
             * fields, not sums computed from these.
             */
            private double OrderAmount;
            private double ShippingFee;
            /**
             * There are two insurance flags: isInsured() reads IsInsured and isCustomerInsured()
             * reads IsCustomerInsured, so changing one accessor leaves the other flag untouched.
             * InsuredFee is a separate amount and is not zeroed when IsInsured is false.
             */
            private boolean IsInsured;
            private double InsuredFee;
            /**
             * Kept as a raw int; no constants or checks here restrict its values.
             */
            private int PurchaseType;
            private double RewardIntegral;
            /**
             * Plain text as received; this class does not parse it.
             */
            private String GoodsAttribute;
            private String Remark;//订单备注
            private boolean IsCustomerInsured;//是否客户保险
            /**
             * Line-level invoice flag, read with isInvoice(); the order-level counterpart is
             * OrderIsInvoice on the outer class.
             */
            private boolean IsInvoice;//是否发票

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String remark) {
                Remark = remark;
            }

            public boolean isCustomerInsured() {
                return IsCustomerInsured;
            }

            public void setCustomerInsured(boolean customerInsured) {
                IsCustomerInsured = customerInsured;
            }

            public String getGoodsId() {
                return GoodsId;
            }

            public void setGoodsId(String GoodsId) {
                this.GoodsId = GoodsId;
            }

            public String getSingleGoodsId() {
                return SingleGoodsId;
            }

            public void setSingleGoodsId(String SingleGoodsId) {
                this.SingleGoodsId = SingleGoodsId;
            }

            public GoodsImageBean getGoodsImage() {
                return GoodsImage;
            }

            public void setGoodsImage(GoodsImageBean GoodsImage) {
                this.GoodsImage = GoodsImage;
            }

            public String getGoodsName() {
                return GoodsName;
            }

            public void setGoodsName(String GoodsName) {
                this.GoodsName = GoodsName;
            }

            public double getPrice() {
                return Price;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public int getQuantity() {
                return Quantity;
            }

            public void setQuantity(int Quantity) {
                this.Quantity = Quantity;
            }

            public double getIntegral() {
                return Integral;
            }

            public void setIntegral(double Integral) {
                this.Integral = Integral;
            }

            public double getGold() {
                return Gold;
            }

            public void setGold(double Gold) {
                this.Gold = Gold;
            }

            public double getIntegralDiscountMoney() {
                return IntegralDiscountMoney;
            }

            public void setIntegralDiscountMoney(double IntegralDiscountMoney) {
                this.IntegralDiscountMoney = IntegralDiscountMoney;
            }

            public double getGoldDiscountMoney() {
                return GoldDiscountMoney;
            }

            public void setGoldDiscountMoney(double GoldDiscountMoney) {
                this.GoldDiscountMoney = GoldDiscountMoney;
            }

            public double getOrderAmount() {
                return OrderAmount;
            }

            public void setOrderAmount(double OrderAmount) {
                this.OrderAmount = OrderAmount;
            }

            public double getShippingFee() {
                return ShippingFee;
            }

            public void setShippingFee(double ShippingFee) {
                this.ShippingFee = ShippingFee;
            }

            public boolean isInsured() {
                return IsInsured;
            }

            public void setInsured(boolean insured) {
                IsInsured = insured;
            }

            public double getInsuredFee() {
                return InsuredFee;
            }

            public void setInsuredFee(double InsuredFee) {
                this.InsuredFee = InsuredFee;
            }

            public int getPurchaseType() {
                return PurchaseType;
            }

            public void setPurchaseType(int PurchaseType) {
                this.PurchaseType = PurchaseType;
            }

            public boolean isInvoice() {
                return IsInvoice;
            }

            public void setInvoice(boolean invoice) {
                IsInvoice = invoice;
            }

            public double getRewardIntegral() {
                return RewardIntegral;
            }

            public void setRewardIntegral(double RewardIntegral) {
                this.RewardIntegral = RewardIntegral;
            }

            public String getGoodsAttribute() {
                return GoodsAttribute;
            }

            public void setGoodsAttribute(String GoodsAttribute) {
                this.GoodsAttribute = GoodsAttribute;
            }

        }

        /**
         * Declared inside SingleGoodsBean but used by ListBean.GoodsImage; being static, it needs
         * no enclosing instance.
         */
        public static class GoodsImageBean implements Serializable{

            private String Id;
            /**
             * The three path fields are stored as given, and no base address is prepended here, so
             * turning them into full locations is left to the caller.
             */
            private String RelativePath;
            private String MediumThumbnail;
            private String SmallThumbnail;

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getRelativePath() {
                return RelativePath;
            }

            public void setRelativePath(String RelativePath) {
                this.RelativePath = RelativePath;
            }

            public String getMediumThumbnail() {
                return MediumThumbnail;
            }

            public void setMediumThumbnail(String MediumThumbnail) {
                this.MediumThumbnail = MediumThumbnail;
            }

            public String getSmallThumbnail() {
                return SmallThumbnail;
            }

            public void setSmallThumbnail(String SmallThumbnail) {
                this.SmallThumbnail = SmallThumbnail;
            }
        }
    }

    /**
     * One address, with its parts split into Province, City, District and Street alongside a
     * combined RegionName and Address; nothing here builds one from the others.
     */
    public static class AddressesBean implements Serializable {

        private String Id;
        private String Contacts;
        private String Phone;
        private String RegionName;
        private String Address;
        private String Postcode;
        private String Province;
        private String City;
        private String District;
        private String Street;
        /**
         * The getter is named isIsDefault() because the field name already starts with "Is"; the
         * field is false until set.
         */
        private boolean IsDefault;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getContacts() {
            return Contacts;
        }

        public void setContacts(String Contacts) {
            this.Contacts = Contacts;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public String getRegionName() {
            return RegionName;
        }

        public void setRegionName(String RegionName) {
            this.RegionName = RegionName;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getPostcode() {
            return Postcode;
        }

        public void setPostcode(String Postcode) {
            this.Postcode = Postcode;
        }

        public String getProvince() {
            return Province;
        }

        public void setProvince(String Province) {
            this.Province = Province;
        }

        public String getCity() {
            return City;
        }

        public void setCity(String City) {
            this.City = City;
        }

        public String getDistrict() {
            return District;
        }

        public void setDistrict(String District) {
            this.District = District;
        }

        public String getStreet() {
            return Street;
        }

        public void setStreet(String Street) {
            this.Street = Street;
        }

        public boolean isIsDefault() {
            return IsDefault;
        }

        public void setIsDefault(boolean IsDefault) {
            this.IsDefault = IsDefault;
        }
    }
}
