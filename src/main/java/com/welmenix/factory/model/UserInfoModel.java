/*
 * Holds a signed-in user's profile and account state: identity and session token, personal,
 * contact and company details, balances, pending-order counters, flags, and a nested AvatarBean
 * with the avatar's paths. Values are stored and returned unchanged by plain getters and setters.
 * The one derived value is getWaitingAuctionPaymentStr, which caps the auction-payment counter for
 * display. Field names are capitalized to match the keys in the sample comment, so keep them in
 * step when renaming.
 */
package com.welmenix.factory.model;

public class UserInfoModel {


    /**
     * Sex : 1
     * Avatar : {"Id":"0A9DBCFE-B75B-4177-B84C-CA6172147DCB","MediumThumbnail":"20180821\\74FD46588D4C319338B2AE734919a7fd.medium.jpg","SmallThumbnail":"20180821\\74FD46588D4C319338B2AE734919a7fd.small.jpg","RelativePath":"20180821\\74FD46588D4C319338B2AE734919a7fd.jpg"}
     * MemberType : 1
     * ActualName :
     * Birthday : 0001-01-01T00:00:00
     * AvailableCash : 0.00
     * AvailableIntegral : 0.00
     * AvailableGold : 0.00
     * UserName :
     * Email :
     * QQCode :
     * WeiXinCode :
     * CompanyCode :
     * CompanyName :
     * ContactPerson :
     * ContactPhone :
     * Province :
     * City :
     * District :
     * PCDS : 0
     * Address :
     * AuditStatus : 0
     * Memo :
     */

    private String Id;
    private String InvitationCode;
    private String Phone;
    /**
     * CustomerService is plain text with no format checked here.
     */
    private String CustomerService;
    /**
     * The token is replaced by setToken and returned as is by getToken; nothing in this class
     * checks or expires it.
     */
    private String Token;
    private String NickName;
    /**
     * Sex, MemberType and AuditStatus are int codes whose meanings are not defined in this class,
     * and each reads 0 until set.
     */
    private int Sex;
    private AvatarBean Avatar;
    private int MemberType;
    private String ActualName;
    private String ReferrerName;
    /**
     * Birthday is kept as raw text; nothing here parses or validates it, so any date handling
     * belongs to the code that reads it.
     */
    private String Birthday;
    /**
     * Balances are double, so amounts like 0.1 are not exact in binary; add or compare them with
     * care, for example through BigDecimal.
     */
    private double AvailableCash;
    private double AvailableIntegral;
    private double AvailableGold;
    private String UserName;
    private String Email;
    private String QQCode;
    private String WeiXinCode;
    private String Referrer;
    private String CompanyCode;
    private String CompanyName;
    private String ContactPerson;
    private String ContactPhone;
    private String Province;
    private String City;
    private String District;
    private String PCDS;
    private String Address;
    private int AuditStatus;
    private String Memo;

    /**
     * From here on, the int counters read 0 and the booleans read false until set, so an unset
     * model shows no pending orders, no pay password and not signed in.
     */
    private boolean HasPayPassword;//是否设置支付密码
    private int WaitingPayment;//待支付数量
    private int WaitingShip;//待发货
    private int WaitingReceipt;//待收货
    private int WaitingEvaluation;//待评价
    private int WaitingRefund;//退款/售后
    /**
     * The getter is isSign and the setter is setSign, so JavaBeans-style tools that derive names
     * from accessors see a property called "sign", not "isSign".
     */
    private boolean IsSign;//是否签到
    /**
     * MemberLevel is text while MemberType is an int code; the two are stored separately and
     * nothing here keeps them consistent.
     */
    private String MemberLevel;//会员等级
    private int WaitingAuctionPayment;//待付款的竞拍数量
    private int WaitingCustomizationPayment;//定制待支付

    public int getWaitingAuctionPayment() {
        return WaitingAuctionPayment;
    }

    /**
     * Values above 99 become "99+", and anything else, including 0 and negatives, becomes its
     * decimal text: 100 gives "99+", 99 gives "99", 0 gives "0". No other counter in this class
     * has a capped string form.
     */
    public String getWaitingAuctionPaymentStr() {
        if (WaitingAuctionPayment > 99){
            return "99+";
        }
        // Concatenating with an empty string turns the int into its decimal text.
        return WaitingAuctionPayment+"";
    }

    public void setWaitingAuctionPayment(int waitingAuctionPayment) {
        WaitingAuctionPayment = waitingAuctionPayment;
    }

    public int getWaitingCustomizationPayment() {
        return WaitingCustomizationPayment;
    }

    public void setWaitingCustomizationPayment(int waitingCustomizationPayment) {
        WaitingCustomizationPayment = waitingCustomizationPayment;
    }

    public String getCustomerService() {
        return CustomerService;
    }

    public void setCustomerService(String customerService) {
        CustomerService = customerService;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getInvitationCode() {
        return InvitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        InvitationCode = invitationCode;
    }

    public int getWaitingPayment() {
        return WaitingPayment;
    }

    public void setWaitingPayment(int waitingPayment) {
        WaitingPayment = waitingPayment;
    }

    public int getWaitingShip() {
        return WaitingShip;
    }

    public void setWaitingShip(int waitingShip) {
        WaitingShip = waitingShip;
    }

    public int getWaitingReceipt() {
        return WaitingReceipt;
    }

    public void setWaitingReceipt(int waitingReceipt) {
        WaitingReceipt = waitingReceipt;
    }

    public int getWaitingEvaluation() {
        return WaitingEvaluation;
    }

    public void setWaitingEvaluation(int waitingEvaluation) {
        WaitingEvaluation = waitingEvaluation;
    }

    public int getWaitingRefund() {
        return WaitingRefund;
    }

    public void setWaitingRefund(int waitingRefund) {
        WaitingRefund = waitingRefund;
    }

    /**
     * The getter is named isHasPayPassword after the field, so property-name derivation yields
     * "hasPayPassword".
     */
    public boolean isHasPayPassword() {
        return HasPayPassword;
    }

    public void setHasPayPassword(boolean hasPayPassword) {
        HasPayPassword = hasPayPassword;
    }

    public String getMemberLevel() {
        return MemberLevel;
    }

    public void setMemberLevel(String memberLevel) {
        MemberLevel = memberLevel;
    }

    public boolean isSign() {
        return IsSign;
    }

    public void setSign(boolean sign) {
        IsSign = sign;
    }

    public String getPhone() {
        return Phone;
    }

    /**
     * The parameter has the same name as the field, so this. is needed; without it the parameter
     * would be assigned to itself and the field would stay unchanged.
     */
    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String NickName) {
        this.NickName = NickName;
    }

    public int getSex() {
        return Sex;
    }

    public void setSex(int Sex) {
        this.Sex = Sex;
    }

    /**
     * Returns null until setAvatar is called, so check it before reading the nested paths.
     */
    public AvatarBean getAvatar() {
        return Avatar;
    }

    public void setAvatar(AvatarBean Avatar) {
        this.Avatar = Avatar;
    }

    public int getMemberType() {
        return MemberType;
    }

    public void setMemberType(int MemberType) {
        this.MemberType = MemberType;
    }

    public String getActualName() {
        return ActualName;
    }

    public void setActualName(String ActualName) {
        this.ActualName = ActualName;
    }

    public String getReferrerName() {
        return ReferrerName;
    }

    public void setReferrerName(String ReferrerName) {
        this.ReferrerName = ReferrerName;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String Birthday) {
        this.Birthday = Birthday;
    }

    public double getAvailableCash() {
        return AvailableCash;
    }

    public void setAvailableCash(double AvailableCash) {
        this.AvailableCash = AvailableCash;
    }

    public double getAvailableIntegral() {
        return AvailableIntegral;
    }

    public void setAvailableIntegral(double AvailableIntegral) {
        this.AvailableIntegral = AvailableIntegral;
    }

    public double getAvailableGold() {
        return AvailableGold;
    }

    public void setAvailableGold(double AvailableGold) {
        this.AvailableGold = AvailableGold;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getQQCode() {
        return QQCode;
    }

    public void setQQCode(String QQCode) {
        this.QQCode = QQCode;
    }

    public String getWeiXinCode() {
        return WeiXinCode;
    }

    public void setWeiXinCode(String WeiXinCode) {
        this.WeiXinCode = WeiXinCode;
    }

    public String getReferrer() {
        return Referrer;
    }

    public void setReferrer(String Referrer) {
        this.Referrer = Referrer;
    }

    public String getCompanyCode() {
        return CompanyCode;
    }

    public void setCompanyCode(String CompanyCode) {
        this.CompanyCode = CompanyCode;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String CompanyName) {
        this.CompanyName = CompanyName;
    }

    public String getContactPerson() {
        return ContactPerson;
    }

    public void setContactPerson(String ContactPerson) {
        this.ContactPerson = ContactPerson;
    }

    public String getContactPhone() {
        return ContactPhone;
    }

    public void setContactPhone(String ContactPhone) {
        this.ContactPhone = ContactPhone;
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

    public String getPCDS() {
        return PCDS;
    }

    public void setPCDS(String PCDS) {
        this.PCDS = PCDS;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public int getAuditStatus() {
        return AuditStatus;
    }

    public void setAuditStatus(int AuditStatus) {
        this.AuditStatus = AuditStatus;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String Memo) {
        this.Memo = Memo;
    }

    /**
     * Holds the avatar's id and its full, medium and small path strings, stored as received with
     * no base address joined on.
     */
    public static class AvatarBean {
        /**
         * Id : 0A9DBCFE-B75B-4177-B84C-CA6172147DCB
         * MediumThumbnail : 20180821\\74FD46588D4C319338B2AE734919a7fd.medium.jpg
         * SmallThumbnail : 20180821\\74FD46588D4C319338B2AE734919a7fd.small.jpg
         * RelativePath : 20180821\\74FD46588D4C319338B2AE734919a7fd.jpg
         */

        private String Id;
        private String MediumThumbnail;
        private String SmallThumbnail;
        private String RelativePath;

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
