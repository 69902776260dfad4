/*
 * Holds the details of one limit-sale item as plain fields with matching getters and setters:
 * identifiers, name, two prices, stock and quantity counts, time values as text, status, flags,
 * and a list of image records held in the nested MainImageBean. No method computes or checks
 * anything. Each setter stores its argument and each getter returns the stored value, so unset
 * ints read as 0, the double prices as 0.0, UseOffers as false, and every String or List as null.
 */
package com.welmenix.factory.model;

import java.util.List;

public class LimitSalesDetailsModel {

    private String Id;
    private String SingleGoodId;
    private String GoodsId;
    private String Name;
    /**
     * Both prices are doubles, so a value such as 19.9 is held as the nearest binary fraction;
     * sums or comparisons of prices should allow for that rather than rely on exact equality.
     */
    private double OriginalPrice;
    private double LimitPrice;
    /**
     * Stock and Quantity are separate ints with no relation enforced between them; a negative or
     * larger-than-stock value is stored as given.
     */
    private int Stock;
    private int Quantity;
    /**
     * BeginTime, EndTime, CreateTime and TimeNow are kept as raw text; nothing in this class
     * parses or compares them, so their format is whatever the caller supplies.
     */
    private String BeginTime;
    private String EndTime;
    private String Specification;
    /**
     * Status is a bare int; no values are defined or checked here.
     */
    private int Status;
    private String Description;
    private boolean UseOffers;
    private String CreateTime;
    private String TimeNow;
    /**
     * The image list is stored and returned as the same reference, so a change made through
     * getMainImage alters this model's list.
     */
    private List<MainImageBean> MainImage;
    private int RestrictionCount;

    public int getRestrictionCount() {
        return RestrictionCount;
    }

    public void setRestrictionCount(int restrictionCount) {
        RestrictionCount = restrictionCount;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getSingleGoodId() {
        return SingleGoodId;
    }

    public void setSingleGoodId(String SingleGoodId) {
        this.SingleGoodId = SingleGoodId;
    }

    public String getGoodsId() {
        return GoodsId;
    }

    public void setGoodsId(String GoodsId) {
        this.GoodsId = GoodsId;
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

    public double getLimitPrice() {
        return LimitPrice;
    }

    public void setLimitPrice(double LimitPrice) {
        this.LimitPrice = LimitPrice;
    }

    public int getStock() {
        return Stock;
    }

    public void setStock(int Stock) {
        this.Stock = Stock;
    }

    public int getQuantity() {
        return Quantity;
    }

    public void setQuantity(int Quantity) {
        this.Quantity = Quantity;
    }

    public String getBeginTime() {
        return BeginTime;
    }

    public void setBeginTime(String BeginTime) {
        this.BeginTime = BeginTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public String getSpecification() {
        return Specification;
    }

    public void setSpecification(String Specification) {
        this.Specification = Specification;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public boolean isUseOffers() {
        return UseOffers;
    }

    public void setUseOffers(boolean UseOffers) {
        this.UseOffers = UseOffers;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getTimeNow() {
        return TimeNow;
    }

    public void setTimeNow(String TimeNow) {
        this.TimeNow = TimeNow;
    }

    public List<MainImageBean> getMainImage() {
        return MainImage;
    }

    public void setMainImage(List<MainImageBean> MainImage) {
        this.MainImage = MainImage;
    }

    /**
     * Image record with four String fields, each null until set; it does not implement
     * Serializable, unlike the image beans in LimitSalesRspModel.
     */
    public static class MainImageBean {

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
}
