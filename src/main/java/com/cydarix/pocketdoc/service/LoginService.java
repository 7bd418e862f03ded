/*
 * Account operations for the doctor app: registration, login by token or by user name, password
 * changes and the city list. Each method maps its arguments to server keys and calls one operation
 * through callService. Login and registration return a DoctorSetting, or null with errorMessage
 * set on failure. The password and doctor-registration methods return true when the call failed.
 * getCities also stores a successful result in the shared LocalCityStore.
 */
package com.cydarix.pocketdoc.service;

import com.cydarix.pocketdoc.enums.UserType;
import com.cydarix.pocketdoc.model.CityDictionaryInfo;
import com.cydarix.pocketdoc.model.DoctorRegister;
import com.cydarix.pocketdoc.model.DoctorSetting;
import com.cydarix.pocketdoc.model.User;
import com.cydarix.pocketdoc.utilities.LocalCityStore;
import com.cydarix.pocketdoc.ws.WSResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginService extends BaseService {

    public LoginService() {
        serviceName = "LoginService";
    }

    /**
     * The user object goes under the key user and the verification code under identifyingCode, the
     * same key resetPassword uses.
     */
    public DoctorSetting register(User User, String validateCode) {
        DoctorSetting userSettingInfo = null;
        WSResponse wsResponse = null;
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("user", User);
        parameters.put("identifyingCode", validateCode);
        wsResponse = callService("wsUserRegister", parameters);
        if (wsResponse.isFailed()) {
            this.errorMessage = wsResponse.getErrorMsg();
        } else {
            userSettingInfo = wsResponse.getValue(DoctorSetting.class);
        }
        return userSettingInfo;
    }

    /**
     * Logs in with a token in place of a user name and password, and decodes the same
     * DoctorSetting on success.
     */
    public DoctorSetting loginByToken(String token) {
        DoctorSetting userSettingInfo = null;
        WSResponse wsResponse = null;
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("token", token);
        wsResponse = callService("wsLogin_Token", parameters);
        if (wsResponse.isFailed()) {
            this.errorMessage = wsResponse.getErrorMsg();
        } else {
            userSettingInfo = wsResponse.getValue(DoctorSetting.class);
        }
        return userSettingInfo;
    }

    /**
     * userType is always sent as UserType.Doctor, whatever account the name belongs to.
     */
    public DoctorSetting loginByUserName(String userName, String password) {
        DoctorSetting userSettingInfo = null;
        WSResponse wsResponse = null;
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("userName", userName);
        parameters.put("password", password);
        parameters.put("userType", UserType.Doctor);
        wsResponse = callService("wsLogin_userName", parameters);
        if (wsResponse.isFailed()) {
            this.errorMessage = wsResponse.getErrorMsg();
        } else {
            userSettingInfo = wsResponse.getValue(DoctorSetting.class);
        }
        return userSettingInfo;
    }
    
    public List<CityDictionaryInfo> getCities(){
        List<CityDictionaryInfo> cities = null;
        WSResponse wsResponse = null;
        
        // Passes null as the parameter map, which callService treats as having no arguments.
        wsResponse = callService("wsGetSystemCityDictionary", null);
        
        if(wsResponse.isFailed()){
            this.errorMessage = wsResponse.getErrorMsg();
        }else{
            cities = wsResponse.getListValue(CityDictionaryInfo[].class);
            // The list is cached only on success, so a failed call leaves LocalCityStore
            // untouched.
            LocalCityStore.getInstance().putCities(cities);
        }
        return cities;
    }
    /**
     * The arguments are sent under the keys userId, oldPassword and newPassword. errorMessage is
     * copied on every call, and true means failure.
     */
    public boolean modifyPassword(long userId,String oldpassword,String newpassword){
        WSResponse wsResponse=null;
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("userId", userId);
        parameters.put("oldPassword", oldpassword);
        parameters.put("newPassword", newpassword);
        wsResponse = callService("wsModifyPassword", parameters);
        this.errorMessage=wsResponse.getErrorMsg();
        return wsResponse.isFailed();
    }
    /**
     * Sends the whole registration object under a single key and returns true on failure.
     */
    public boolean registerDoctor(DoctorRegister doctorRegister){
        WSResponse wsResponse = null;
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("doctorRegister", doctorRegister);
        wsResponse = callService("wsDoctorRegister", parameters);
        this.errorMessage=wsResponse.getErrorMsg();
        return wsResponse.isFailed();
        
    }
    /**
     * Like loginByUserName, this method always sends UserType.Doctor. The code goes under
     * identifyingCode alongside the new password.
     */
    public boolean resetPassword(String userName, String identifyingCode, String newPassword) {
        WSResponse wsResponse = null;
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("userName", userName);
        parameters.put("userType", UserType.Doctor);
        parameters.put("identifyingCode", identifyingCode);
        parameters.put("newPassword", newPassword);
        wsResponse = callService("wsResetPassword", parameters);
        this.errorMessage = wsResponse.getErrorMsg();
        return wsResponse.isFailed();
    }

}
