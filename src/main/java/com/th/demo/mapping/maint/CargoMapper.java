package com.th.demo.mapping.maint;

import com.th.demo.model.maint.Cargo;

import java.util.List;

public interface CargoMapper {
    List<Cargo> selectAll(String wareId, String materialId, String customer);

    Cargo selectByPrimaryKey(String id);

    int updateByPrimaryKey(Cargo record);

    int deleteByPrimaryKey(String id);

    int insert(Cargo record);

    /**
     * Returns a single Cargo, not a list, for the stock, material and customer combination.
     */
    Cargo selectByByFkAndCustomer(String fkStockID, String materialId, String customerName);

}
