package com.th.demo.mapping.process;

/**
 * Resolves an id to a single String rather than a record object.
 */
public interface BussinessMapper {

    String select(String id);

}
