/*
 * Wraps a payload or an error in a ResultJSON envelope and serialises it with fastjson. Every
 * overload passes the same features. Circular reference detection is off, and null lists, strings,
 * numbers and booleans are written as an empty list, an empty string, zero and false. The
 * overloads differ only in the code and message put in the envelope and in the date pattern
 * applied.
 */
package com.th.demo.tools;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.th.demo.model.system.ResponseCodeMsg;
import com.th.demo.model.system.ResultJSON;

public class JSONTools {

    /**
     * 默认时间格式
     * @param object 待转化object
     * @return json
     */
    public static String toString(Object object) {
        // A success envelope takes CODE_OK and MSG_OK from ResponseCodeMsg and carries the object
        // as its data. No pattern is passed, so dates keep fastjson's default formatting.
        ResultJSON result = new ResultJSON(ResponseCodeMsg.CODE_OK,ResponseCodeMsg.MSG_OK,object);
        // With reference detection disabled, an object reached twice is written out in full each
        // time rather than as a $ref marker.
        return JSON.toJSONString(
                result,
                SerializerFeature.DisableCircularReferenceDetect,
                SerializerFeature.WriteNullListAsEmpty,
                SerializerFeature.WriteNullStringAsEmpty,
                SerializerFeature.WriteNullNumberAsZero,
                SerializerFeature.WriteNullBooleanAsFalse
        );

    }

    /**
     * 自定义格式错误Json
     * @param exCode 错误编码
     * @param exMessage 错误信息
     * @return 对象json
     */
    public static String toString(int exCode,String exMessage){
        // The caller chooses the code and message, and the data slot is null, so no payload goes
        // out with an error.
        ResultJSON result = new ResultJSON(exCode,exMessage,null);
        return JSON.toJSONString(
                result,
                SerializerFeature.DisableCircularReferenceDetect,
                SerializerFeature.WriteNullListAsEmpty,
                SerializerFeature.WriteNullStringAsEmpty,
                SerializerFeature.WriteNullNumberAsZero,
                SerializerFeature.WriteNullBooleanAsFalse
        );

    }

    /**
     * 自定义时间格式
     * @param object 待转化对象
     * @param format 自定义时间格式
     * @return 对象json格式
     */
    public static String toString(Object object,String format){
        ResultJSON result = new ResultJSON(ResponseCodeMsg.CODE_OK,ResponseCodeMsg.MSG_OK,object);

        // format is a SimpleDateFormat-style pattern applied to every Date inside the envelope.
        // For example, yyyy/MM/dd writes a date as 2020/01/31.
        return JSON.toJSONStringWithDateFormat(
                result,
                format,
                SerializerFeature.DisableCircularReferenceDetect,
                SerializerFeature.WriteNullListAsEmpty,
                SerializerFeature.WriteNullStringAsEmpty,
                SerializerFeature.WriteNullNumberAsZero,
                SerializerFeature.WriteNullBooleanAsFalse
        );
    }


    /**
     * 自定义时间格式(yyyy-MM-dd)
     * @param object 待转化对象
     * @return 对象json格式
     */
    public static String toStringyyyyMMdd(Object object){
        ResultJSON result = new ResultJSON(ResponseCodeMsg.CODE_OK,ResponseCodeMsg.MSG_OK,object);
        // Same as the overload with a pattern, fixed to date only, so any time of day is dropped
        // from the output.
        return JSON.toJSONStringWithDateFormat(
                result,
                "yyyy-MM-dd",
                SerializerFeature.DisableCircularReferenceDetect,
                SerializerFeature.WriteNullListAsEmpty,
                SerializerFeature.WriteNullStringAsEmpty,
                SerializerFeature.WriteNullNumberAsZero,
                SerializerFeature.WriteNullBooleanAsFalse
        );
    }

    /**
     * 自定义时间格式(yyyy-MM-dd HH:mm:ss)
     * @param object 待转化对象
     * @return 对象json格式
     */
    public static String toStringyyyyMMddHHmmss(Object object){
        ResultJSON result = new ResultJSON(ResponseCodeMsg.CODE_OK,ResponseCodeMsg.MSG_OK,object);
        // Same again, fixed to date plus time to the second.
        return JSON.toJSONStringWithDateFormat(result,"yyyy-MM-dd HH:mm:ss",
                SerializerFeature.DisableCircularReferenceDetect,
                SerializerFeature.WriteNullListAsEmpty,
                SerializerFeature.WriteNullStringAsEmpty,
                SerializerFeature.WriteNullNumberAsZero,
                SerializerFeature.WriteNullBooleanAsFalse
        );
    }

}
