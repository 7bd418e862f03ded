/*
 * Loads the city dictionary on a TaskExecutor worker and passes it, or the error text, to
 * CitySelectActivity's handler for CitySelectHandler to process.
 */
package com.cydarix.pocketdoc.map.activity;

import android.os.Message;

import com.cydarix.pocketdoc.model.CityDictionaryInfo;
import com.cydarix.pocketdoc.service.LoginService;
import com.cydarix.pocketdoc.service.TaskExecutor;
import com.cydarix.pocketdoc.utilities.ToastUtils;

import java.util.List;

class CityListCallback implements TaskExecutor.Task {
  
  final CitySelectActivity owner;
  
  CityListCallback(CitySelectActivity owner) {
    this.owner = owner;
  }
  
  @Override
  public void run() {
    List<CityDictionaryInfo> cityDictionary;
    LoginService service = new LoginService();
    ToastUtils.log("addaddressrequest");
    cityDictionary = service.getCities();
    Message localMessage = new Message();
    // The what codes must match CitySelectHandler: 1 carries the List of CityDictionaryInfo, and
    // 100 carries the error string to show as a toast.
    if (service.isFailed()) {
      localMessage.what = 100;
      localMessage.obj = service.getErrorMsg();
    } else {
      localMessage.what = 1;
      localMessage.obj = cityDictionary;
    }
    // The message is sent at once, with no delay.
    owner.handler.sendMessage(localMessage);
  }
}
