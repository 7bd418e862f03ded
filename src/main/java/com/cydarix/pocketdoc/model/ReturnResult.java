/*
 * Holds named result parameters in two maps keyed by lowercased names. Simple values (numbers,
 * strings, enums, booleans and dates formatted as text) go in one map, and anything else goes in
 * the other as JSON text. setValue picks the map from the value's runtime type. getValue reverses
 * that choice from the requested class and converts the stored value back. The whole object
 * converts to and from JSON through JsonParser, and the getters and setters hand out and replace
 * the live maps themselves.
 */
package com.cydarix.pocketdoc.model;

import com.cydarix.pocketdoc.json.DateUtils;
import com.cydarix.pocketdoc.json.JsonParser;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通用返回结果参数包装类
 */
public class ReturnResult implements Serializable {

    /**
     * Simple values keyed by lowercased name; dates are stored here as the string DateUtils.format
     * produces.
     */
    private Map<String,Object> paraValues = new HashMap<>();
    /**
     * JSON text for values that setValue does not treat as simple, keyed the same way;
     * getListValue and the last branch of getValue read only this map.
     */
    private Map<String,String> paraJsonValues = new HashMap<>();
    public ReturnResult(){

    }

    /**
     * 将json转换成 ReturnResult 类对象
     */
    public static ReturnResult parseFromJson(String json){
        return JsonParser.fromJson(json,ReturnResult.class);
    }

    /**
     * Lowercases the name, then parses the stored JSON array text into a list; a name that
     * setValue put in the simple-value map is not found here.
     */
    public <T> List<T> getListValue(String paraName,Class<T[]> clazz){

        paraName=paraName.toLowerCase();
        return JsonParser.fromJsonArray(paraJsonValues.get(paraName).toString(),clazz);
    }

    public Map<String, String> getParaJsonValues() {
        return paraJsonValues;
    }

    public Map<String, Object> getParaValues() {
        return paraValues;
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(String paraName,Class<T> clazz){
        // Lowercasing here and in setValue makes lookups case-insensitive: setValue("Count", 5)
        // then getValue("COUNT", Long.class) finds the entry, turns "5" into 5.0 and truncates it
        // to 5L.
        paraName=paraName.toLowerCase();
        T returnValue=null;
        // A name found in neither map is only printed to standard output, and the method returns
        // null.
        if(!paraValues.containsKey(paraName)&&!paraJsonValues.containsKey(paraName)){
            System.out.println("ReturnResult->getValue错误,未找到键值为"+paraName+"的参数！");
            
        }else{
            // Integer and Long go through Double.parseDouble and a cast, so a stored "3.7" comes
            // back as 3; a Date comes back by parsing the formatted string with
            // DateUtils.parseDate.
            if(clazz == String.class)
                returnValue = (T)paraValues.get(paraName).toString();
            else if(clazz==Boolean.class)
                returnValue = (T)paraValues.get(paraName);
            else if(clazz==Integer.class)
                returnValue = (T)new Integer((int)Double.parseDouble(paraValues.get(paraName).toString()));
            else if(clazz.isEnum())
                returnValue = (T)Enum.valueOf((Class)clazz, paraValues.get(paraName).toString());
            else if(clazz==Long.class)
                returnValue = (T)new Long((long)Double.parseDouble(paraValues.get(paraName).toString()));
            else if(clazz==Double.class)
                returnValue = (T)new Double(Double.parseDouble(paraValues.get(paraName).toString()));
            else if(clazz==Date.class  ||   clazz==java.sql.Date.class)
                returnValue = (T) DateUtils.parseDate(paraValues.get(paraName).toString());
            else{
                // Any class not matched above is read as JSON from the second map, mirroring the
                // else branch of setValue.
                returnValue = JsonParser.fromJson(paraJsonValues.get(paraName).toString(),clazz);
            }
        }
        return returnValue;
    }

    public String getValue(String paraName){
        return getValue(paraName,String.class);
    }

    public void setParaJsonValues(Map<String, String> paraJsonValues) {
        this.paraJsonValues = paraJsonValues;
    }

    public void setParaValues(Map<String, Object> paraValues) {
        this.paraValues = paraValues;
    }

    public void setValue(String paraName,Object value){
        paraName=paraName.toLowerCase();
        // java.sql.Date is tested before Date because it is a subclass and would otherwise take
        // the Date branch.
        if(value instanceof Integer||value instanceof Long||value instanceof String||value instanceof Double||value instanceof Enum||value instanceof Boolean)
            paraValues.put(paraName,value);
        else if(value instanceof java.sql.Date)
            paraValues.put(paraName,DateUtils.format((java.sql.Date)value));
        else if(value instanceof Date)
            paraValues.put(paraName,DateUtils.format((Date)value));
        else{
            // Anything else, including lists and model objects, is stored as JSON text and must be
            // read back with getValue or getListValue using a matching class.
            String json = JsonParser.toJson(value);
            paraJsonValues.put(paraName,json);
        }
    }

    /**
     * 将 ReturnResult 类对象 转换成 json
     */
    public String toJson(){
        return JsonParser.toJson(this);
    }
}
