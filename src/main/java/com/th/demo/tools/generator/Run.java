/*
 * A command-line helper that prints a JSON template for one table. It reads the column names of
 * the hard-coded table and schema from information_schema over a connection from GetConnection. It
 * converts each name with field2porp and prints it as a key with an empty string value.
 */
package com.th.demo.tools.generator;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.MapListHandler;

public class Run {
    public static void main(String[] args) {

        String tableName = "t_ware_combine_record";
        String dbName = "thware";

        Connection conn  =  GetConnection.getConnection();

        QueryRunner queryRunner = new QueryRunner();

        String sql = " select COLUMN_NAME from information_schema.COLUMNS where table_name = '"+tableName+"' and table_schema = '"+dbName+"'";
        System.out.println(sql);
        try {
            // MapListHandler returns one map per row, and only COLUMN_NAME is selected, so each
            // map holds a single entry.
            List<Map<String,Object>> list = queryRunner.query(conn,sql, new MapListHandler());
            System.out.println("{");
            for(Map<String,Object> map : list){
                for (String key : map.keySet()) {
                    System.out.println("        \""+Run.field2porp((String)map.get(key))+"\":\"\",");
                }
            }
            System.out.println("}");
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    /**
     * Converts a column name to camel case. The first segment is lowercased, and each later
     * segment gets an uppercased first character and a lowercased rest, so ADD_TIME and add_time
     * both become addTime. A name without underscores is just lowercased.
     */
    public static String field2porp(String field){
        String b = "";
        String c = "";
        String temp = "";
        String result = "";

        if(field.contains("_")){

            result = "";

            String[] fieldArr = field.split("_");
            for (int i = 0 ; i < fieldArr.length ; i++){
                b = "";
                c = "";
                temp = fieldArr[i];
                if(i==0){
                    result += (temp.toLowerCase());
                }else{
                    // An empty middle segment, as from a doubled underscore, makes substring throw
                    // here, and nothing catches it.
                    b = temp.substring(0,1).toUpperCase();
                    c = temp.substring(1,temp.length());
                    c = c.toLowerCase();
                    result += (b+c);
                }


            }

        }else{

            result = field.toLowerCase();


        }

        return result;

    }
}
