/*
 * Reads one declared field of an object by reflection and returns it as a string. The conversion
 * is chosen by whether the field's type name contains String, Integer, BigDecimal or Date.
 */
package com.th.demo.tools;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Date;

public class ClassTool {
    /**
     * 根据属性名称，动态获取类的属性值
     * @param fieldName 字段名称
     * @param object 对象
     * @return 属性值字符串，获取失败时返回null
     */
    public static String getFieldValueByFieldName(String fieldName, Object object) {
        try {
            String result = "";
            // getDeclaredField sees only fields declared on the object's own class, not inherited
            // ones. An unknown name throws, which ends in the null return.
            Field field = object.getClass().getDeclaredField(fieldName);
            //设置对象的访问权限，保证对private的属性的访问
            field.setAccessible(true);

            // The match is done with contains on the fully qualified type name, so any other field
            // type leaves result as the empty string set above.
            if (field.getType().getName().contains("String")){
                result = (String) field.get(object);
            }else if (field.getType().getName().contains("Integer")){
                result = ((Integer)field.get(object)).toString();
            }else if (field.getType().getName().contains("BigDecimal")){

                result = ((BigDecimal)field.get(object)).toString();

            }else if (field.getType().getName().contains("Date")){
                result = DateTools.DateToStr((Date)field.get(object),"yyyy-MM-dd HH:mm:ss");
            }
            return result;
        } catch (Exception e) {
            // Any failure returns null instead of an exception, including a null value in the
            // Integer or BigDecimal branch.
            return null;
        }
    }
}
