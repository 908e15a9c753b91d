// Stand-in for the app backend (see StubServer): the account endpoints — password reset, the
// answers for expired / banned / replaced tokens, profile and avatar updates, school and region
// lists, the shipping address and the push switches. Login, SMS and logout are in StartApi.
package com.tordezo.weef.stubserver;

import com.tordezo.weef.stubserver.StubServer.Fail;
import com.tordezo.weef.stubserver.Store.Region;
import com.tordezo.weef.stubserver.Store.School;
import com.tordezo.weef.stubserver.Store.User;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static com.tordezo.weef.stubserver.Store.map;

public class AccountApi {
    static final int USER_ILLEGAL = 40102, USER_OUT = 40103;

    /** ShippingAddressBean; a user has at most one. */
    public static class Address {
        public long id, userId;
        public String receiver, mobile, regionName, detailInfo;
    }

    /** The answer for a token a test marked expired or replaced, or of a banned user; null when the token is fine. */
    static Fail tokenFault(Req r) {
        if (r.token == null) return null;
        if (r.store.expiredTokens.contains(r.token)) return new Fail(StubServer.TOKEN_INVALID, "登录失效，请重新登录");
        if (r.user != null && r.user.banned) return new Fail(USER_ILLEGAL, "账号异常，请重新登录");
        if (r.store.replacedTokens.contains(r.token)) return new Fail(USER_OUT, "您当前账号已在别的设备登录");
        return null;
    }

    static void register(StubServer s) {
        // ---- password reset (ForgetPwd): the code from sms/send type 1
        s.on("app/auth/user/password/reset", false, r -> {
            Store st = r.store;
            String phone = r.s("phone", "").replace(" ", "");
            User u = st.userByPhone(phone);
            if (u == null) throw new Fail(10010, "该手机号未注册");
            if (!r.s("code", "").equals(st.smsCodes.get(phone))) throw new Fail(10008, "验证码错误");
            if (r.s("password", "").isEmpty()) throw new Fail(10011, "请输入新密码");
            st.smsCodes.remove(phone);
            u.password = r.s("password");
            return null;
        });

        // ---- profile: only the parts sent change; the avatar is an OSS object key
        s.on("app/api/user/detail/update", true, r -> {
            Store st = r.store;
            User u = r.user;
            if (r.params.containsKey("school")) setSchool(st, u, r.s("school"));
            if (r.params.containsKey("nickname")) u.nickname = r.s("nickname");
            if (r.params.containsKey("sex")) u.sex = r.i("sex", u.sex);
            if (r.params.containsKey("birthday")) u.birthday = r.s("birthday");
            if (r.params.containsKey("remark")) u.remark = r.s("remark");
            if (r.params.containsKey("grade")) u.grade = r.s("grade");
            if (r.params.containsKey("level")) u.level = r.i("level", u.level);
            if (r.params.containsKey("avatar")) {
                // the key from oss/getToken, put to OSS before (stored as <key> or <bucket>/<key>)
                String key = r.s("avatar");
                String object = st.objects.keySet().stream().filter(k -> k.equals(key) || k.endsWith("/" + key))
                        .findFirst().orElseThrow(() -> new Fail(10043, "头像未上传"));
                u.avatar = "files/" + object;
            }
            return r.params.containsKey("avatar") ? map("avatar", u.avatar) : null;
        });

        // ---- school: region lists, then the schools of a district and stage
        s.on("app/api/school/provinces", false, r -> regions(r.store.regions));
        s.on("app/api/school/province/cities", false, r -> regions(children(r.store.regions, r.s("provinceCode"))));
        s.on("app/api/school/province/city/districts", false, r ->
                regions(children(children(r.store.regions, r.s("provinceCode")), r.s("cityCode"))));
        s.on("app/api/school/province/city/district/schools", false, r -> {
            String district = r.s("districtCode", "");
            int stage = r.i("stageId", 0);
            return r.store.schools.stream().filter(x -> district.equals(x.district) && x.stageId == stage)
                    .sorted(Comparator.comparing((School x) -> x.headLetter).thenComparing(x -> x.name))
                    .map(x -> map("idStr", x.idStr, "name", x.name, "headLetter", x.headLetter, "stageId", x.stageId))
                    .collect(Collectors.toList());
        });

        // ---- shipping address
        s.on("app/api/user/goods/address/get", true, r -> address(r.store, r.user));
        s.on("app/api/user/goods/address/add", true, r -> {
            Store st = r.store;
            st.addresses.removeIf(a -> a.userId == r.user.id);
            Address a = new Address();
            a.id = st.addresses.stream().mapToLong(x -> x.id).max().orElse(0) + 1;
            a.userId = r.user.id;
            st.addresses.add(fill(a, r));
            return null;
        });
        s.on("app/api/user/goods/address/update", true, r -> {
            Address a = address(r.store, r.user);
            if (a == null || a.id != r.l("id", 0)) throw new Fail(10040, "地址不存在");
            fill(a, r);
            return null;
        });

        // ---- push switches: type 1 likes, 2 comments, 3 visitors, 4 new fans
        s.on("app/api/user/setting/status", true, r -> map("likeStatus", r.user.likeStatus,
                "commentStatus", r.user.commentStatus, "visitorStatus", r.user.visitorStatus,
                "newFollowerStatus", r.user.newFollowerStatus));
        s.on("app/api/user/setting/status/set", true, r -> {
            User u = r.user;
            int on = r.i("enable", 0) == 1 ? 1 : 0;
            switch (r.i("type", 0)) {
                case 1: u.likeStatus = on; break;
                case 2: u.commentStatus = on; break;
                case 3: u.visitorStatus = on; break;
                case 4: u.newFollowerStatus = on; break;
                default: throw new Fail(10041, "未知的推送类型");
            }
            return null;
        });
    }

    /**
     * Sets the school and, from its district, the user's province / city / district names. A value that is no
     * school id is a school the user wrote in (a kindergarten), kept as its name.
     */
    static void setSchool(Store st, User u, String idStr) {
        School school = st.schools.stream().filter(x -> x.idStr.equals(idStr)).findFirst().orElse(null);
        u.school = idStr;
        if (school == null) return;
        for (Region p : st.regions) for (Region c : p.children) for (Region d : c.children) {
            if (d.code.equals(school.district)) {
                u.province = p.name;
                u.city = c.name;
                u.district = d.name;
            }
        }
    }

    static List<Region> children(List<Region> list, String code) {
        return list.stream().filter(x -> x.code.equals(code)).map(x -> x.children).findFirst().orElse(List.of());
    }

    static List<Object> regions(List<Region> list) {
        return list.stream().map(x -> map("code", x.code, "name", x.name)).collect(Collectors.toList());
    }

    static Address address(Store st, User u) {
        return st.addresses.stream().filter(a -> a.userId == u.id).findFirst().orElse(null);
    }

    static Address fill(Address a, Req r) {
        a.receiver = r.s("receiver");
        a.mobile = r.s("mobile");
        a.regionName = r.s("regionName");
        a.detailInfo = r.s("detailInfo");
        return a;
    }
}
