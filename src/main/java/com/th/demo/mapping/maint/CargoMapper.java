/*
 * Declares data operations for Cargo records keyed by a String id, with a list and a single lookup
 * by upper and lower customer within a belongId.
 */
package com.th.demo.mapping.maint;

import com.th.demo.model.maint.Cargo;

import java.util.List;

public interface CargoMapper {
    List<Cargo> selectAll(String uperCustomer, String customer, String belongId);

    Cargo selectByPrimaryKey(String id);

    int updateByPrimaryKey(Cargo record);

    int deleteByPrimaryKey(String id);

    int insert(Cargo record);

    Cargo selectByFkAndCustomer(String uperCustomer, String downCustomer, String belongId);

}
