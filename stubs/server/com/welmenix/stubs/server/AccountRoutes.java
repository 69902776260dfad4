/*
 * Stand-in for the app's backend: members (SMS codes, sign-up, sign-in, company members, third-party
 * sign-in), member data, addresses and districts, wallet, daily sign and the portrait upload.
 */
package com.welmenix.stubs.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import static com.welmenix.stubs.server.StandInServer.Fail;
import static com.welmenix.stubs.server.StandInServer.Req;
import static com.welmenix.stubs.server.StandInServer.num;
import static com.welmenix.stubs.server.StandInServer.obj;
import static com.welmenix.stubs.server.StandInServer.str;

final class AccountRoutes {

    private static final Random RANDOM = new Random();

    static void register(StandInServer s) {
        final Store st = s.store;
        final Map<String, JsonObject> files = new HashMap<>();
        final Map<String, String> oauth = new HashMap<>(); // "type:openId" -> phone

        // ---- SMS codes ----
        StandInServer.Handler send = r -> {
            String phone = r.need("Phone", "手机号");
            if (!phone.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            st.sms.put(phone, code);
            StandInServer.log("SMS to " + phone + " (type " + r.s("Type") + "): code " + code);
            r.msg = "验证码已发送";
            return null;
        };
        s.on("POST", "api/member/send_sms", false, send);
        s.on("POST", "api/v1/company/member/sms_signup", false, send);
        s.on("POST", "api/member/check_sms", false, r -> {
            checkSms(st, r.need("Phone", "手机号"), r.s("Sms"));
            return null;
        });

        // ---- sign-up and sign-in ----
        s.on("POST", "api/v1/member/signup", false, r -> signup(st, r, 1));
        s.on("POST", "api/v1/company/member/pre_signup", false, r -> {
            JsonObject info = signup(st, r, 2);
            st.byPhone.get(str(info, "Phone")).info.addProperty("UserName", r.s("UserName"));
            return view(st, st.byPhone.get(str(info, "Phone")));
        });
        s.on("POST", "api/v1/company/member/signup", false, r -> {
            Store.Member m = st.byPhone.get(r.need("Phone", "手机号"));
            if (m == null || num(m.info, "MemberType") != 2) throw new Fail("请先注册企业账号");
            for (String k : new String[]{"CompanyCode", "CompanyName", "ContactPerson", "ContactPhone",
                    "Province", "City", "District", "PCDS", "Address"}) {
                m.info.addProperty(k, r.s(k));
            }
            m.info.addProperty("AuditStatus", 0); // 审核中
            r.msg = "已提交审核";
            return view(st, m);
        });
        s.on("POST", "api/v1/member/signin", false, r -> signin(st, r, 1));
        s.on("POST", "api/v1/company/member/signin", false, r -> signin(st, r, 2));
        s.on("POST", "api/v1/member/signin_sms", false, r -> {
            String phone = r.need("Phone", "手机号");
            checkSms(st, phone, r.s("SmsCode"));
            Store.Member m = st.byPhone.get(phone);
            if (m == null) throw new Fail("该手机号未注册");
            return issueToken(st, m);
        });
        s.on("POST", "api/loginwithoauth", false, r -> {
            String phone = oauth.get(r.s("OAuthType") + ":" + r.need("OAuthId", "OAuthId"));
            r.msg = phone == null ? "请绑定手机号" : "登录成功";
            return phone == null ? null : issueToken(st, st.byPhone.get(phone));
        });
        s.on("POST", "api/v1/loginwithoAuthBind", false, r -> {
            String phone = r.need("Phone", "手机号");
            checkSms(st, phone, r.s("SmsCode"));
            Store.Member m = st.byPhone.get(phone);
            if (m == null) m = newMember(st, phone, UUID.randomUUID().toString(), 1);
            oauth.put(r.s("OAuthType") + ":" + r.need("OpenId", "OpenId"), phone);
            return issueToken(st, m);
        });
        s.on("POST", "api/v1/loginwithfarmuserId", false, r -> {
            String phone = r.need("phone", "手机号");
            Store.Member m = st.byPhone.get(phone);
            if (m == null) m = newMember(st, phone, UUID.randomUUID().toString(), 1);
            m.info.addProperty("Memo", "farm user " + r.s("gameUserId"));
            return issueToken(st, m);
        });
        s.on("PATCH", "api/v1/member/find_password", false, r -> {
            String phone = r.need("Phone", "手机号");
            Store.Member m = st.byPhone.get(phone);
            if (m == null) throw new Fail("该手机号未注册");
            checkSms(st, phone, r.s("SmsCode"));
            m.password = r.need("Password", "新密码");
            r.msg = "密码已重置";
            return null;
        });
        s.on("POST", "api/member/signout", true, r -> {
            st.byToken.remove(r.me.token);
            r.me.token = null;
            r.msg = "已退出登录";
            return null;
        });

        // ---- member data ----
        s.on("GET", "api/v1/member/info", true, r -> view(st, r.me));
        s.on("GET", "api/v1/company/member/info", true, r -> view(st, r.me));
        s.on("PATCH", "api/v1/member/update", true, r -> {
            for (String k : new String[]{"NickName", "Sex", "Birthday", "ActualName", "Email", "QQCode", "WeiXinCode"}) {
                if (r.p.containsKey(k.toLowerCase())) {
                    if (k.equals("Sex")) r.me.info.addProperty(k, r.i(k, 0));
                    else r.me.info.addProperty(k, r.s(k));
                }
            }
            r.msg = "修改成功";
            return null;
        });
        s.on("PATCH", "api/v1/member/reset_password", true, r -> {
            if (!r.me.password.equals(r.s("Password"))) throw new Fail("原密码错误");
            r.me.password = r.need("NewPassword", "新密码");
            r.msg = "密码修改成功";
            return null;
        });
        s.on("PATCH", "api/member/phone", true, r -> {
            String old = r.need("Phone", "原手机号"), neu = r.need("NewPhone", "新手机号");
            if (!old.equals(r.me.phone)) throw new Fail("原手机号不正确");
            if (st.byPhone.containsKey(neu)) throw new Fail("该手机号已注册");
            checkSms(st, old, r.s("NewSmsCode"));
            checkSms(st, neu, r.s("NewSmsVerifyCode"));
            st.byPhone.remove(old);
            st.byPhone.put(neu, r.me);
            r.me.phone = neu;
            r.me.info.addProperty("Phone", neu);
            r.msg = "手机号修改成功";
            return null;
        });
        s.on("PATCH", "api/member/find_paypassword", true, r -> {
            String pw = r.need("Password", "支付密码");
            if (!pw.matches("\\d{6}")) throw new Fail("支付密码为6位数字");
            r.me.payPassword = pw;
            r.msg = "支付密码设置成功";
            return null;
        });
        s.on("POST", "api/member/verificationpaypassword", true, r -> {
            checkPayPassword(r.me, r.s("Password"));
            return null;
        });
        s.on("PUT", "api/member/sign", true, r -> {
            String today = StandInServer.now().substring(0, 10);
            if (today.equals(r.me.signedOn)) throw new Fail("今天已经签到过了");
            r.me.signedOn = today;
            double reward = num(st.settings, "SignIntegral");
            r.me.add("AvailableIntegral", reward);
            r.msg = "签到成功，获得" + (int) reward + "积分";
            return null;
        });
        s.on("PATCH", "api/member/share", true, r -> {
            double reward = num(st.settings, "ShareGold");
            r.me.add("AvailableGold", reward);
            r.msg = "分享成功，获得" + (int) reward + "金币";
            return null;
        });
        s.on("POST", "api/file", true, r -> {
            String name = fileName(r);
            if (name == null) throw new Fail("请选择文件");
            String id = UUID.randomUUID().toString().toUpperCase();
            String day = StandInServer.now().substring(0, 10).replace("-", "");
            String base = day + "/" + id;
            String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg";
            JsonObject f = obj("Id", id, "RelativePath", base + ext, "MediumThumbnail", base + ".medium" + ext,
                    "SmallThumbnail", base + ".small" + ext);
            files.put(id, f);
            List<JsonObject> l = new ArrayList<>();
            l.add(f);
            r.msg = "上传成功";
            return l;
        });
        s.on("PATCH", "api/v1/member/avatar", true, r -> {
            JsonObject f = files.get(r.need("AvatarId", "头像"));
            if (f == null) throw new Fail("文件不存在");
            r.me.info.add("Avatar", f.deepCopy());
            r.msg = "头像修改成功";
            return f;
        });

        // ---- addresses and districts ----
        s.on("GET", "api/member/address", true, r -> r.me.addresses);
        s.on("POST", "api/member/address", true, r -> {
            JsonObject a = obj("Id", StandInServer.newId("addr-"));
            fillAddress(r, a);
            r.me.addresses.add(a);
            if (r.me.addresses.size() == 1 || StandInServer.bool(a, "IsDefault")) setDefault(r.me, str(a, "Id"));
            r.msg = "添加成功";
            return null;
        });
        s.on("PATCH", "api/member/address", true, r -> {
            JsonObject a = Store.find(r.me.addresses, r.s("AddressId"), "地址");
            fillAddress(r, a);
            if (StandInServer.bool(a, "IsDefault")) setDefault(r.me, str(a, "Id"));
            r.msg = "修改成功";
            return null;
        });
        s.on("PATCH", "web/member/address/{addressId}/default", true, r -> {
            Store.find(r.me.addresses, r.args[0], "地址");
            setDefault(r.me, r.args[0]);
            return null;
        });
        s.on("DELETE", "api/member/address/{Id}", true, r -> {
            r.me.addresses.remove(Store.find(r.me.addresses, r.args[0], "地址"));
            r.msg = "删除成功";
            return null;
        });
        s.on("GET", "api/settings/district/{Id}/child", false, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject d : st.districts) if (str(d, "ParentId").equals(r.args[0])) l.add(d);
            return l;
        });

        // ---- wallet ----
        s.on("GET", "api/wallet", true, r -> obj("Available", r.me.get("AvailableCash"), "Frozen", r.me.get("FrozenCash"),
                "Count", r.me.bills.size(),
                "Bills", StandInServer.page(r, r.me.bills).isEmpty() ? null : StandInServer.page(r, r.me.bills).get(0)));
        s.on("POST", "api/wallet/apply", true, r -> {
            checkPayPassword(r.me, r.s("PayPassword"));
            double money = r.d("Money");
            r.need("Account", "提现账号");
            if (money <= 0) throw new Fail("请输入提现金额");
            if (money > r.me.get("AvailableCash")) throw new Fail("可提现余额不足");
            r.me.add("AvailableCash", -money);
            st.bill(r.me, 2, -money, "提现到 " + r.s("Account") + " (" + r.s("RealName") + ")");
            r.msg = "提现申请已提交";
            return null;
        });
        s.on("POST", "api/rechargeorder", true, r -> {
            double amount = r.d("Amount");
            if (amount <= 0) throw new Fail("请输入充值金额");
            JsonObject o = st.newOrder(r.me, "recharge", amount, "余额充值");
            return obj("Id", str(o, "Id"), "PayFee", num(o, "PayFee"));
        });
        s.on("GET", "api/wallet/checkintegral", true, r ->
                obj("CheckIntegral", r.d("integral") >= 0 && r.d("integral") <= r.me.get("AvailableIntegral")));
        s.on("GET", "api/message/countformessage", true, r -> obj("TotalCount", r.me.bills.size()));
    }

    // ---------------------------------------------------------------------------------------------

    static void checkSms(Store st, String phone, String code) {
        String sent = st.sms.get(phone);
        if (sent == null) throw new Fail("请先获取验证码");
        if (!sent.equals(code)) throw new Fail("验证码错误");
    }

    static void checkPayPassword(Store.Member m, String pw) {
        if (m.payPassword.isEmpty()) throw new Fail("请先设置支付密码");
        if (!m.payPassword.equals(pw)) throw new Fail("支付密码错误");
    }

    private static JsonObject signup(Store st, Req r, int memberType) {
        String phone = r.need("Phone", "手机号");
        String pw = r.need("Password", "密码");
        if (st.byPhone.containsKey(phone)) throw new Fail("该手机号已注册");
        checkSms(st, phone, r.s("SmsCode"));
        Store.Member m = newMember(st, phone, pw, memberType);
        String inviter = r.s("InvitationCode");
        for (Store.Member o : st.byPhone.values()) {
            if (!inviter.isEmpty() && inviter.equals(str(o.info, "InvitationCode"))) {
                m.info.addProperty("Referrer", o.id());
                m.info.addProperty("ReferrerName", str(o.info, "NickName"));
            }
        }
        r.msg = "注册成功";
        return issueToken(st, m);
    }

    private static JsonObject signin(Store st, Req r, int memberType) {
        Store.Member m = st.byPhone.get(r.need("Phone", "手机号"));
        if (m == null) throw new Fail("该手机号未注册");
        if (!m.password.equals(r.s("Password"))) throw new Fail("密码错误");
        if (memberType == 2 && num(m.info, "MemberType") != 2) throw new Fail("该账号不是企业账号");
        r.msg = "登录成功";
        return issueToken(st, m);
    }

    static Store.Member newMember(Store st, String phone, String pw, int memberType) {
        Store.Member m = new Store.Member();
        m.phone = phone;
        m.password = pw;
        String id = StandInServer.newId("member-");
        m.info = obj("Id", id, "Phone", phone, "NickName", "用户" + phone.substring(phone.length() - 4),
                "InvitationCode", Integer.toString(100000 + StandInServer.SEQ.get()), "Sex", 0, "MemberType", memberType,
                "Birthday", "0001-01-01T00:00:00", "AvailableCash", 0, "FrozenCash", 0,
                "AvailableIntegral", num(st.settings, "NewMemberIntegral"), "AvailableGold", num(st.settings, "NewMemberGold"),
                "CustomerService", str(st.settings, "CustomerService"), "MemberLevel", "普通会员",
                "AuditStatus", memberType == 2 ? 3 : 0, "PCDS", "0"); // a new company: 3 = 资料待完善
        st.byPhone.put(phone, m);
        return m;
    }

    private static JsonObject issueToken(Store st, Store.Member m) {
        if (m.token != null) st.byToken.remove(m.token);
        m.token = UUID.randomUUID().toString().replace("-", "");
        st.byToken.put(m.token, m);
        return view(st, m);
    }

    /** UserInfoModel of a member, with the counts worked out from its orders. */
    static JsonObject view(Store st, Store.Member m) {
        JsonObject v = m.info.deepCopy();
        v.addProperty("Token", m.token);
        v.addProperty("HasPayPassword", !m.payPassword.isEmpty());
        v.addProperty("IsSign", StandInServer.now().substring(0, 10).equals(m.signedOn));
        int goods = 0, auction = 0, custom = 0, ship = 0;
        for (JsonObject o : st.orders.values()) {
            if (!str(o, "MemberId").equals(m.id())) continue;
            boolean paid = StandInServer.bool(o, "Paid");
            String kind = str(o, "Kind");
            if (!paid && kind.equals("goods")) goods++;
            if (!paid && kind.equals("custom")) custom++;
            if (!paid && kind.equals("auction")) auction++;
            if (paid && (kind.equals("goods") || kind.equals("custom") || kind.equals("auction"))) ship++;
        }
        v.addProperty("WaitingPayment", goods);
        v.addProperty("WaitingCustomizationPayment", custom);
        v.addProperty("WaitingAuctionPayment", auction);
        v.addProperty("WaitingShip", ship);
        return v;
    }

    private static void fillAddress(Req r, JsonObject a) {
        for (String k : new String[]{"Address", "Contacts", "Phone", "Province", "City", "District", "Street", "Postcode", "RegionName"}) {
            a.addProperty(k, r.s(k));
        }
        if (str(a, "Contacts").isEmpty()) throw new Fail("请输入收货人");
        if (str(a, "Phone").isEmpty()) throw new Fail("请输入联系电话");
        a.addProperty("IsDefault", r.b("IsDefault"));
    }

    private static void setDefault(Store.Member m, String id) {
        for (JsonObject a : m.addresses) a.addProperty("IsDefault", str(a, "Id").equals(id));
    }

    /** The file name of the first part of a multipart body. */
    private static String fileName(Req r) {
        String text = new String(r.raw, StandardCharsets.ISO_8859_1);
        int i = text.indexOf("filename=\"");
        if (i < 0) return r.raw.length > 0 ? "upload.jpg" : null;
        return text.substring(i + 10, text.indexOf('"', i + 10));
    }
}
