/*
 * Requests and checks SMS verification codes for a phone number through the ShortMessageService
 * endpoint.
 */
package com.cydarix.pocketdoc.service;

import com.cydarix.pocketdoc.enums.MessageTemplate;
import com.cydarix.pocketdoc.enums.ValidatingCodeResult;
import com.cydarix.pocketdoc.ws.WSResponse;

import java.util.HashMap;
import java.util.Map;

public class ShortMessageService extends BaseService {

    public ShortMessageService() {
        serviceName = "ShortMessageService";
    }

    public boolean sendIdentifyingCode(String phoneNumber, MessageTemplate messageTemplate) {
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("phoneNumber", phoneNumber);
        parameters.put("messageTemplate", messageTemplate);
        WSResponse wsResponse = callService("wsGetidentifyingCode", parameters);
        // On success, errorMessage is replaced with the reply's string value, so getErrorMsg
        // returns that text instead of an error. The return value is true on failure.
        this.errorMessage = wsResponse.getErrorMsg();
        if (!wsResponse.isFailed())
            this.errorMessage = wsResponse.getStrValue();
        return wsResponse.isFailed();
    }

    public ValidatingCodeResult validateIdentifyingCode(String validatingCode, String phoneNumber) {
        ValidatingCodeResult validatingCodeResult = null;
        WSResponse wsResponse = null;
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("identifyingCode", validatingCode);
        parameters.put("phoneNumber", phoneNumber);
        wsResponse = callService("wsValidateIdentifyingCode", parameters);
        // errorMessage is refreshed before the check. The method returns null on failure and
        // otherwise the decoded ValidatingCodeResult.
        this.errorMessage = wsResponse.getErrorMsg();
        if (wsResponse.isFailed()) {
            this.errorMessage = wsResponse.getErrorMsg();
        } else {
            validatingCodeResult = wsResponse.getValue(ValidatingCodeResult.class);
        }
        return validatingCodeResult;
    }

}
