// Stand-in for the app's backend (not part of the app): the account endpoints of the main module (login, face
// login and enrolment, registration and its unit tree, password change and reset, push switch, user info, avatar).
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Random;
import javax.imageio.ImageIO;

final class AccountApi {

    private static final Random RANDOM = new Random();

    private AccountApi() {
    }

    static void register(Routes routes) {
        routes.add("AccountManager/NewMobileLogin", req -> {
            JsonObject user = Store.login(req.param("accountName"), req.param("accountPwd"));
            if (user == null) return Reply.fail("账号或密码错误");
            user.addProperty("aliasToken", req.param("aliasToken"));
            return Reply.ok(Store.userInfo(user));
        });
        routes.add("AliFaceRecognition/GetFaceverify", req -> {
            JsonObject user = Store.user(req.param("userGuid"));
            if (user == null) return Reply.fail("用户不存在");
            JsonObject face = Store.find("accountFaces", "userGuid", Store.str(user, "userGuid"));
            if (face == null || !"1".equals(Store.str(user, "accountFaceStatus"))) return Reply.fail("该账号未开启刷脸登录");
            BufferedImage image = image(req.param("ImgBase64Content"));
            if (image == null) return Reply.fail("未检测到人脸");
            if (!sameFace(image, image(Store.str(face, "image")))) return Reply.fail("人脸比对失败，请重试");
            user.addProperty("aliasToken", req.param("aliasToken"));
            return Reply.ok(Store.userInfo(user));
        });
        routes.add("AliFaceRecognition/AddFacedetect", req -> {
            JsonObject user = Store.user(req.param("userGuid"));
            if (user == null) return Reply.fail("用户不存在");
            if (image(req.param("ImgBase64Content")) == null) return Reply.fail("未检测到人脸");
            String guid = Store.str(user, "userGuid");
            Store.table("accountFaces").remove(Store.find("accountFaces", "userGuid", guid));
            JsonObject face = new JsonObject();
            face.addProperty("userGuid", guid);
            face.addProperty("image", req.param("ImgBase64Content"));
            Store.table("accountFaces").add(face);
            user.addProperty("accountFaceStatus", "1");
            return Reply.ok(Store.userInfo(user));
        });
        routes.add("AliFaceRecognition/UpdateAccountFaceState", req -> {
            JsonObject user = Store.user(req.param("userGuid"));
            String state = req.param("accountFaceStatus");
            if (user == null) return Reply.fail("用户不存在");
            if (!state.equals("0") && !state.equals("1")) return Reply.fail("状态无效");
            if (state.equals("1") && Store.find("accountFaces", "userGuid", Store.str(user, "userGuid")) == null) {
                return Reply.fail("请先录入人脸");
            }
            user.addProperty("accountFaceStatus", state);
            return Reply.ok("");
        });
        routes.add("Public/GetUserPushMessageStatus", req -> {
            JsonObject user = req.user();
            if (user == null) return Reply.fail("请先登录");
            return Reply.ok(!"false".equals(Store.str(user, "isPushMessage")));
        });
        routes.add("Public/SetUserPushMessageStatus", req -> {
            JsonObject user = req.user();
            String on = req.param("isPushMessage");
            if (user == null) return Reply.fail("请先登录");
            if (!on.equals("true") && !on.equals("false")) return Reply.fail("参数错误");
            user.addProperty("isPushMessage", on);
            return Reply.ok("");
        });
        routes.add("SysUserManager/UpdatePWD", req -> {
            JsonObject user = Store.user(req.param("UserGuid"));
            if (user == null) return Reply.fail("用户不存在");
            return changePassword(user, req.param("OldPWD"), req.param("NewPWD"));
        });
        routes.add("services/app/User/UpdatePasswordForApp", req -> {
            JsonObject user = req.user();
            if (user == null) return Reply.fail("请先登录");
            return changePassword(user, req.param("oldPassword"), md5(req.param("newPassword")));
        });
        routes.add("UserManager/UpdateUserInfo", req -> {
            JsonObject user = Store.user(req.param("UserGuid"));
            if (user == null) return Reply.fail("用户不存在");
            if (req.param("UserName").trim().isEmpty()) return Reply.fail("姓名不能为空");
            user.addProperty("userName", req.param("UserName").trim());
            user.addProperty("birthday", req.param("Birthday"));
            user.addProperty("joinPartyTime", req.param("JoinPartyTime"));
            user.addProperty("headImage", req.param("HeadImage"));
            return Reply.ok("");
        });
        // Upload answers raw "1|<url>" (no envelope); the URL gives the picture back (FilesApi).
        routes.add("WisdomXNBuildingServices/LiuHeFrameUploadHandlerNew.ashx", req -> {
            JsonObject user = Store.user(req.param("UserGuid"));
            Req.Part part = req.files.get("ficom");
            if (user == null) return Reply.text(200, "0|用户不存在");
            if (part == null || part.data.length == 0) return Reply.text(200, "0|请选择文件");
            String path = "/WisdomXNBuildingServices/Upload/" + Store.str(user, "userGuid") + "-";
            int n = 1;
            for (JsonObject f : Store.table("files")) if (Store.str(f, "path").startsWith(path)) n++;
            path += n + ".jpg";
            FilesApi.keep(part, path);
            return Reply.text(200, "1|//" + req.header("Host") + path);
        });
        routes.add("UnitsManager/GetUnitTreeData", req -> {
            List<JsonObject> units = Store.where("accountUnits", "UnitParentGuid", req.param("UnitParentGuid"));
            for (JsonObject unit : units) {
                unit.addProperty("IsParent", Store.where("accountUnits", "UnitParentGuid", Store.str(unit, "UnitGuid")).isEmpty() ? 0 : 1);
            }
            return Reply.ok(units);
        });
        routes.add("UserManager/Register", AccountApi::register);
        routes.add("services/app/User/GetAccountInfo", req -> {
            JsonObject user = req.user();
            if (user == null) return Reply.fail("请先登录");
            JsonObject info = new JsonObject();
            info.addProperty("HeadImage", Store.str(user, "headImage"));
            info.addProperty("Name", Store.str(user, "userName"));
            info.addProperty("IdCard", Store.str(user, "userIDCard"));
            info.addProperty("PhoneNumber", phone(user));
            info.addProperty("Sex", Store.str(user, "sex"));
            return Reply.ok(info);
        });
        // The text message goes to the server log and to the system property stub.server.sms.<phone>.
        routes.add("services/app/User/SendPhoneVierifCodeForApp", req -> {
            String phone = req.param("phoneNumber");
            if (!phone.matches("1\\d{10}")) return Reply.fail("请输入正确的手机号");
            JsonObject code = new JsonObject();
            code.addProperty("codeId", Store.newGuid());
            code.addProperty("phoneNumber", phone);
            code.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
            Store.table("accountSmsCodes").add(code);
            System.err.println("stub server: text to " + phone + ": 验证码 " + Store.str(code, "code"));
            System.setProperty("stub.server.sms." + phone, Store.str(code, "code"));
            return Reply.ok(Store.str(code, "codeId"));
        });
        routes.add("services/app/User/PhoneNumberConfirmedForApp", req -> {
            JsonObject user = req.user();
            if (user == null) return Reply.fail("请先登录");
            JsonObject owner = Store.find("users", "accountName", req.param("phoneNumber"));
            if (owner != null && owner != user) return Reply.fail("该手机号已被使用");
            if (!checkCode(req)) return Reply.fail("验证码错误");
            // the new number is also the account the user logs in with
            user.addProperty("phoneNumber", req.param("phoneNumber"));
            user.addProperty("accountName", req.param("phoneNumber"));
            return Reply.ok("");
        });
        routes.add("services/app/User/FindPasswordForApp", req -> {
            JsonObject user = null;
            for (JsonObject u : Store.table("users")) {
                if (phone(u).equals(req.param("phoneNumber"))) user = u;
            }
            if (user == null) return Reply.fail("该手机号未注册");
            if (req.param("newPassword").isEmpty()) return Reply.fail("请输入新密码");
            if (!checkCode(req)) return Reply.fail("验证码错误");
            user.addProperty("accountPwd", md5(req.param("newPassword")));
            return Reply.ok("");
        });
    }

    /** Creates the user of a registration form; the password comes plain and is kept as MD5, as login sends it. */
    private static Reply register(Req req) throws Exception {
        String account = req.param("AccountName").trim(), idCard = req.param("UserIDCard").trim();
        JsonObject unit = Store.find("accountUnits", "UnitGuid", req.param("UnitGuid"));
        String political = codeName("political", req.param("Political"));
        if (!account.matches("1\\d{10}")) return Reply.fail("请输入正确的手机号");
        if (req.param("accountPwd").isEmpty() || req.param("UserName").trim().isEmpty()) return Reply.fail("请填写完整信息");
        if (Store.find("users", "accountName", account) != null) return Reply.fail("该手机号已注册");
        if (!idCard.matches("\\d{17}[\\dXx]")) return Reply.fail("身份证号格式不正确");
        if (Store.find("users", "userIDCard", idCard) != null) return Reply.fail("该身份证号已注册");
        if (unit == null || !"1".equals(Store.str(unit, "IsSelectBottom"))) return Reply.fail("请选择单位");
        if (political == null) return Reply.fail("请选择身份类别");
        JsonObject party = Store.find("accountUnits", "UnitGuid", Store.str(unit, "UnitParentGuid"));
        JsonObject user = new JsonObject();
        user.addProperty("userGuid", Store.newGuid());
        user.addProperty("authUserGuid", Store.newGuid());
        user.addProperty("accountName", account);
        user.addProperty("accountPwd", md5(req.param("accountPwd")));
        user.addProperty("userName", req.param("UserName").trim());
        user.addProperty("headImage", "");
        user.addProperty("workUnit", Store.str(unit, "UnitName"));
        user.addProperty("unitName", Store.str(unit, "UnitName"));
        user.addProperty("unitGuid", Store.str(unit, "UnitGuid"));
        user.addProperty("unitParyName", Store.str(party, "UnitName"));
        user.addProperty("unitParyGuid", Store.str(party, "UnitGuid"));
        user.addProperty("political", req.param("Political"));
        user.addProperty("politicalName", political);
        user.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        user.addProperty("birthday", req.param("Birthday"));
        user.addProperty("joinPartyTime", req.param("JoinPartyTime"));
        user.addProperty("accountFaceStatus", "");
        user.addProperty("SubjectId", "");
        user.addProperty("accessToken", "");
        user.addProperty("PositionTypeVal", "0");
        user.addProperty("intAgreePrivacy", 0);
        for (String f : new String[]{"Nation", "PlaceOfOrigin", "AdministrationOffice", "ProfessionLevel", "UserIDCard"}) {
            user.addProperty(Character.toLowerCase(f.charAt(0)) + f.substring(1), req.param(f).trim());
        }
        Store.table("users").add(user);
        return Reply.ok(Store.str(user, "userGuid"));
    }

    private static Reply changePassword(JsonObject user, String oldMd5, String newMd5) throws Exception {
        if (!Store.str(user, "accountPwd").equalsIgnoreCase(oldMd5)) return Reply.fail("原密码错误");
        if (newMd5.isEmpty() || newMd5.equalsIgnoreCase(md5(""))) return Reply.fail("请输入新密码");
        if (newMd5.equalsIgnoreCase(oldMd5)) return Reply.fail("新密码不能与原密码相同");
        user.addProperty("accountPwd", newMd5.toLowerCase());
        return Reply.ok("");
    }

    /** Uses up the code of a text message: codeId, phone and code must match one that was sent. */
    private static boolean checkCode(Req req) {
        JsonObject code = Store.find("accountSmsCodes", "codeId", req.param("codeId"));
        if (code == null || !Store.str(code, "phoneNumber").equals(req.param("phoneNumber"))
                || !Store.str(code, "code").equals(req.param("code"))) return false;
        Store.table("accountSmsCodes").remove(code);
        return true;
    }

    private static String phone(JsonObject user) {
        String phone = Store.str(user, "phoneNumber");
        return phone.isEmpty() ? Store.str(user, "accountName") : phone;
    }

    /** The name of a base-code option, or null. */
    private static String codeName(String code, String value) {
        JsonElement list = Store.obj("baseCodes").get(code);
        for (JsonElement e : list.getAsJsonArray()) {
            if (Store.str(e.getAsJsonObject(), "codeOptionValue").equals(value)) {
                return Store.str(e.getAsJsonObject(), "codeOptionName");
            }
        }
        return null;
    }

    static String md5(String text) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, d));
    }

    private static BufferedImage image(String base64) {
        try {
            return ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)));
        } catch (Exception e) {
            return null;
        }
    }

    /** The faces match when both pictures, shrunk to 8x8 grey, differ by at most 16 levels on average. */
    private static boolean sameFace(BufferedImage a, BufferedImage b) {
        if (b == null) return false;
        int[] ga = grey(a), gb = grey(b);
        long diff = 0;
        for (int i = 0; i < ga.length; i++) diff += Math.abs(ga[i] - gb[i]);
        return diff / ga.length <= 16;
    }

    private static int[] grey(BufferedImage image) {
        BufferedImage small = new BufferedImage(8, 8, BufferedImage.TYPE_BYTE_GRAY);
        Graphics2D g = small.createGraphics();
        g.drawImage(image, 0, 0, 8, 8, null);
        g.dispose();
        int[] out = new int[64];
        small.getRaster().getPixels(0, 0, 8, 8, out);
        return out;
    }
}
