/*
 * Converts database names to Java names for a code generator. tableName2ModelName builds a
 * class-style name from a table name. feild2Property skips the audit and spare columns and
 * rewrites each remaining DevCodeMechine in place with a property name, a setter name and a mapped
 * type label. It returns those same objects in a new list.
 */
package com.th.demo.tools;

import com.th.demo.model.develop.DevCodeMechine;

import java.util.ArrayList;
import java.util.List;

public class CodeMachineTools {

    /**
     * Splits on underscores, drops any segment equal to T in either case and capitalises the rest,
     * so t_ware_combine_record gives WareCombineRecord.
     */
    public static String tableName2ModelName(String tableName){
        String[] tableArr = tableName.split("_");
        String b = "";
        String c = "";
        String temp = "";
        String result = "";

        try{
            for (int i = 0 ; i < tableArr.length ; i++){
                b = "";
                c = "";
                temp = tableArr[i];
                if(temp.equalsIgnoreCase("T")){

                }else{
                    // An empty segment, as from a doubled underscore, makes substring throw. The
                    // catch then sets the result to fail followed by the exception message, and
                    // the finally block returns it.
                    b = temp.substring(0,1).toUpperCase();
                    c = temp.substring(1,temp.length());
                    c = c.toLowerCase();
                    result += (b+c);
                }
            }
        }catch (Exception ex){
            result =  "fail"+ex.getMessage();
            ex.printStackTrace();
        }finally {
            return result;
        }
    }


    public static List<DevCodeMechine> feild2Property(List<DevCodeMechine> feildList){

        List<DevCodeMechine> resultList = new ArrayList();
        String b = "";
        String c = "";
        String temp = "";
        String result = "";

        for (DevCodeMechine dcm : feildList){

            // These fixed audit and ATTR columns are neither changed nor added to the result list.
            if(dcm.getColumnName().equals("ADD_ID")||dcm.getColumnName().equals("ADD_TIME")||dcm.getColumnName().equals("MODIFY_ID")
                    ||dcm.getColumnName().equals("MODIFY_TIME")||dcm.getColumnName().equals("CANCEL_ID")||dcm.getColumnName().equals("CANCEL_TIME")
                    ||dcm.getColumnName().equals("CANCEL_FLAG")||dcm.getColumnName().equals("ATTR1")||dcm.getColumnName().equals("ATTR2")
                    ||dcm.getColumnName().equals("ATTR3")||dcm.getColumnName().equals("ATTR4")||dcm.getColumnName().equals("ATTR5")
                    ||dcm.getColumnName().equals("ATTR6")){

            }else{
                if(dcm.getColumnName().contains("_")){

                    result = "";

                    String[] columnArr = dcm.getColumnName().split("_");
                    for (int i = 0 ; i < columnArr.length ; i++){
                        b = "";
                        c = "";
                        temp = columnArr[i];
                        // The first segment is lowercased whole. Later segments keep the case of
                        // their first character and lowercase the rest, so ORDER_NO becomes
                        // orderNo but order_no becomes orderno.
                        if(i==0){
                            result += (temp.toLowerCase());
                        }else{
                            b = temp.substring(0,1);
                            c = temp.substring(1,temp.length());
                            c = c.toLowerCase();
                            result += (b+c);
                        }


                    }
                    dcm.setPropertyName(result);
                    // The setter name is set plus the property with its first character
                    // uppercased, e.g. setOrderNo.
                    dcm.setSetFunction("set"+result.substring(0,1).toUpperCase()+result.substring(1,result.length()));

                }else{

                    result = dcm.getColumnName().toLowerCase();

                    dcm.setPropertyName(result);
                    dcm.setSetFunction("set"+result.substring(0,1).toUpperCase()+result.substring(1,result.length()));

                }

                // VARCHAR2 maps to String and NUMBER maps to BIGDECIMAL. DATE and any other label
                // stay as they are.
                if(dcm.getDataType().equals("VARCHAR2")){

                    dcm.setDataType("String");

                }else if(dcm.getDataType().equals("NUMBER")){

                    dcm.setDataType("BIGDECIMAL");

                }else if(dcm.getDataType().equals("DATE")){

                    dcm.setDataType("DATE");

                }

                // The input instance itself is added, so the caller's objects are changed too.
                resultList.add(dcm);



            }

        }

        return resultList;

    }
}
