package com.cydarix.pocketdoc.model;

import java.io.Serializable;

/**
 * 个人设置
 */
public class UserSetting extends PersonalSetting  implements Serializable{

}
