package com.th.demo.mapping.process;

import java.util.Map;

/**
 * Runs a whole select statement built by the caller and returns its one row as a map of column name to value
 * (null when no row matches).
 */
public interface BussinessMapper {

    Map<String, Object> select(String sql);

}
