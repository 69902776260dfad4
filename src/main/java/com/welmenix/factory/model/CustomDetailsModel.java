/*
 * Holds the details of one goods item as plain mutable fields with getters and setters, plus
 * nested types for its images, its selectable attributes and its single goods variants. No setter
 * validates or transforms its argument, and every getter returns the stored value as is, lists
 * included. AttributesBean groups AttributeValuesBean entries that carry a checked flag and a
 * can-be-checked flag. Each SingleGoodsBean lists AttributesBeanX entries whose equals and
 * hashCode compare id, value and value id, so attribute combinations can be matched by value. No
 * constructors are declared, so each object starts with Java defaults until its setters run.
 */
package com.welmenix.factory.model;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * Not Serializable itself, unlike ImagesBean. All fields start at Java defaults (false, 0, null)
 * because no constructor sets them.
 */
public class CustomDetailsModel {

    /**
     * Backs two accessor pairs, isDiscount/setDiscount and isIsDiscount/setIsDiscount, so a write
     * through either pair is seen by both getters.
     */
    private boolean IsDiscount;
    private String GoodsTypeName;
    private String Name;
    private double OriginalPrice;
    private double ShopPrice;
    /**
     * A separate field from the Stock of each SingleGoodsBean; nothing in this class sums the two
     * or keeps them in step.
     */
    private int Stock;
    private int SaleCount;
    private int PayAmount;
    /**
     * Image, DImage, LiveLink and MainVideoImage are typed Object, so readers must check or cast
     * the held value before use; each is null until set.
     */
    private Object Image;
    private Object DImage;
    private boolean HasCollect;
    private int PurchaseType;
    private double Integral;
    private double IntegralMoney;
    private double RewardIntegral;
    private Object LiveLink;
    private String Description;
    private Object MainVideoImage;
    private List<ImagesBean> Images;
    /**
     * Wildcard list: through this reference, elements can be read only as Object, and nothing but
     * null can be added.
     */
    private List<?> MainVideo;
    private List<AttributesBean> Attributes;
    private List<SingleGoodsBean> SingleGoods;

    /**
     * Reads the same field as isIsDiscount; see the note on IsDiscount.
     */
    public boolean isDiscount() {
        return IsDiscount;
    }

    public void setDiscount(boolean discount) {
        IsDiscount = discount;
    }

    public String getGoodsTypeName() {
        return GoodsTypeName;
    }

    public void setGoodsTypeName(String goodsTypeName) {
        GoodsTypeName = goodsTypeName;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public double getOriginalPrice() {
        return OriginalPrice;
    }

    public void setOriginalPrice(double OriginalPrice) {
        this.OriginalPrice = OriginalPrice;
    }

    public double getShopPrice() {
        return ShopPrice;
    }

    public void setShopPrice(double ShopPrice) {
        this.ShopPrice = ShopPrice;
    }

    public int getStock() {
        return Stock;
    }

    public void setStock(int Stock) {
        this.Stock = Stock;
    }

    public int getSaleCount() {
        return SaleCount;
    }

    public void setSaleCount(int SaleCount) {
        this.SaleCount = SaleCount;
    }

    public int getPayAmount() {
        return PayAmount;
    }

    public void setPayAmount(int PayAmount) {
        this.PayAmount = PayAmount;
    }

    public Object getImage() {
        return Image;
    }

    public void setImage(Object Image) {
        this.Image = Image;
    }

    public Object getDImage() {
        return DImage;
    }

    public void setDImage(Object DImage) {
        this.DImage = DImage;
    }

    public boolean isHasCollect() {
        return HasCollect;
    }

    public void setHasCollect(boolean HasCollect) {
        this.HasCollect = HasCollect;
    }

    public int getPurchaseType() {
        return PurchaseType;
    }

    public void setPurchaseType(int PurchaseType) {
        this.PurchaseType = PurchaseType;
    }

    public boolean isIsDiscount() {
        return IsDiscount;
    }

    public void setIsDiscount(boolean IsDiscount) {
        this.IsDiscount = IsDiscount;
    }

    public double getIntegral() {
        return Integral;
    }

    public void setIntegral(double Integral) {
        this.Integral = Integral;
    }

    public double getIntegralMoney() {
        return IntegralMoney;
    }

    public void setIntegralMoney(double IntegralMoney) {
        this.IntegralMoney = IntegralMoney;
    }

    public double getRewardIntegral() {
        return RewardIntegral;
    }

    public void setRewardIntegral(double RewardIntegral) {
        this.RewardIntegral = RewardIntegral;
    }

    public Object getLiveLink() {
        return LiveLink;
    }

    public void setLiveLink(Object LiveLink) {
        this.LiveLink = LiveLink;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public Object getMainVideoImage() {
        return MainVideoImage;
    }

    public void setMainVideoImage(Object MainVideoImage) {
        this.MainVideoImage = MainVideoImage;
    }

    /**
     * Returns the held list itself, not a copy, so edits made through it change this model; the
     * other list getters behave the same way.
     */
    public List<ImagesBean> getImages() {
        return Images;
    }

    public void setImages(List<ImagesBean> Images) {
        this.Images = Images;
    }

    public List<?> getMainVideo() {
        return MainVideo;
    }

    public void setMainVideo(List<?> MainVideo) {
        this.MainVideo = MainVideo;
    }

    public List<AttributesBean> getAttributes() {
        return Attributes;
    }

    public void setAttributes(List<AttributesBean> Attributes) {
        this.Attributes = Attributes;
    }

    public List<SingleGoodsBean> getSingleGoods() {
        return SingleGoods;
    }

    public void setSingleGoods(List<SingleGoodsBean> SingleGoods) {
        this.SingleGoods = SingleGoods;
    }


    /**
     * Image entry for the item's picture list. A separate ImagesBean with the same four fields is
     * nested in SingleGoodsBean, and the two types are not interchangeable.
     */
    public static class ImagesBean implements Serializable {

        private String Id;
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

    /**
     * One selectable attribute with the list of values it can take.
     */
    public static class AttributesBean {

        private String AttributeId;
        private String AttributeName;
        private List<AttributeValuesBean> AttributeValues;

        public String getAttributeId() {
            return AttributeId;
        }

        public void setAttributeId(String AttributeId) {
            this.AttributeId = AttributeId;
        }

        public String getAttributeName() {
            return AttributeName;
        }

        public void setAttributeName(String AttributeName) {
            this.AttributeName = AttributeName;
        }

        public List<AttributeValuesBean> getAttributeValues() {
            return AttributeValues;
        }

        public void setAttributeValues(List<AttributeValuesBean> AttributeValues) {
            this.AttributeValues = AttributeValues;
        }

        /**
         * One value of an attribute, with two flags: whether it is selected and whether it may be
         * selected.
         */
        public static class AttributeValuesBean {
            private String AttrValue;
            private String AttrValueId;
            private boolean isChecked;
            /**
             * Starts true while isChecked starts false, so a new value is selectable but not
             * selected until a setter changes either flag.
             */
            private boolean isCanChecked = true;

            public boolean isCanChecked() {
                return isCanChecked;
            }

            public void setCanChecked(boolean canChecked) {
                isCanChecked = canChecked;
            }

            public boolean isChecked() {
                return isChecked;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            public String getAttrValue() {
                return AttrValue;
            }

            public void setAttrValue(String AttrValue) {
                this.AttrValue = AttrValue;
            }

            public String getAttrValueId() {
                return AttrValueId;
            }

            public void setAttrValueId(String AttrValueId) {
                this.AttrValueId = AttrValueId;
            }
        }
    }

    /**
     * One variant of the goods, with its own id, price, stock, image, sort key and the attribute
     * values that identify it.
     */
    public static class SingleGoodsBean {

        private String SingleGoodsId;
        private Object SingleGoodsNo;
        private double Price;
        private int Stock;
        private Object Unit;
        /**
         * Inside this class the simple name ImagesBean resolves to the nested
         * SingleGoodsBean.ImagesBean, which shadows the outer one, so an outer ImagesBean cannot
         * be assigned here.
         */
        private ImagesBean Image;
        /**
         * Defaults to 0; nothing in this class orders variants by this value.
         */
        private int Sort;
        /**
         * Entries are AttributesBeanX, whose value equality lets List.contains, indexOf or equals
         * on this list match entries built elsewhere; List.equals also requires the same order.
         */
        private List<AttributesBeanX> Attributes;

        public String getSingleGoodsId() {
            return SingleGoodsId;
        }

        public void setSingleGoodsId(String SingleGoodsId) {
            this.SingleGoodsId = SingleGoodsId;
        }

        public Object getSingleGoodsNo() {
            return SingleGoodsNo;
        }

        public void setSingleGoodsNo(Object SingleGoodsNo) {
            this.SingleGoodsNo = SingleGoodsNo;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public int getStock() {
            return Stock;
        }

        public void setStock(int Stock) {
            this.Stock = Stock;
        }

        public Object getUnit() {
            return Unit;
        }

        public void setUnit(Object Unit) {
            this.Unit = Unit;
        }

        public ImagesBean getImage() {
            return Image;
        }

        public void setImage(ImagesBean Image) {
            this.Image = Image;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int Sort) {
            this.Sort = Sort;
        }

        public List<AttributesBeanX> getAttributes() {
            return Attributes;
        }

        public void setAttributes(List<AttributesBeanX> Attributes) {
            this.Attributes = Attributes;
        }

        /**
         * Same shape as the outer ImagesBean but a distinct type, so converting between the two
         * means copying each of the four strings.
         */
        public static class ImagesBean implements Serializable {

            private String Id;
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

        /**
         * Identifies one attribute value of a variant by three strings; two instances holding the
         * same three strings count as equal.
         */
        public static class AttributesBeanX {

            private String AttrId;
            private String AttrValue;
            private String AttrValueId;

            /**
             * Example: a = ("1", "Red", "11") and b built separately from the same strings give
             * a.equals(b) true and equal hash codes, so a HashSet keeps only one of them.
             */
            @Override
            public boolean equals(Object obj) {
                // A null or other-typed argument fails this test and yields false; subclass
                // instances pass it, since the class is not final.
                if (obj instanceof AttributesBeanX) {
                    AttributesBeanX o = (AttributesBeanX) obj;
                    // This object's three fields are dereferenced, so they must be non-null, or a
                    // NullPointerException is thrown; null fields on the argument just yield
                    // false.
                    return AttrId.equals(o.getAttrId()) && AttrValue.equals(o.getAttrValue()) && AttrValueId.equals(o.getAttrValueId());
                }
                return false;
            }

            /**
             * Built with Objects.hash over the same three fields, so null fields are accepted
             * here, and objects that are equal produce the same hash.
             */
            @Override
            public int hashCode() {//与 equals 一致
                return Objects.hash(AttrId, AttrValue, AttrValueId);
            }

            public String getAttrId() {
                return AttrId;
            }

            public void setAttrId(String AttrId) {
                this.AttrId = AttrId;
            }

            public String getAttrValue() {
                return AttrValue;
            }

            public void setAttrValue(String AttrValue) {
                this.AttrValue = AttrValue;
            }

            public String getAttrValueId() {
                return AttrValueId;
            }

            public void setAttrValueId(String AttrValueId) {
                this.AttrValueId = AttrValueId;
            }
        }
    }
}
