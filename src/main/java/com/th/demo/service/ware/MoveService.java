/*
 * Declares moves of items described by JSON: top, up and down by a step count, a check, and a move
 * from one place to another at a layer.
 */
package com.th.demo.service.ware;

public interface MoveService {

	String top(String json, String userId, String belongId);

	/**
	 * Only up declares throws Exception, so callers of up must handle a checked exception.
	 */
	String up(String json, int step, String userId, String belongId) throws Exception;

	String down(String json, int step, String userId, String belongId);

	String moveCheck(String json, String from, String to, String userId, String belongId);

	String move(String json, String from, String to, int layer, String userId, String belongId);
}
