/*
 * Exercises the Activiti-backed process endpoints and services through the web layer: definitions
 * are listed, suspended, drawn and removed, instances are started, suspended and removed, history
 * lists instances, activities and tasks, and a business table row is read for an instance.
 * Requests go through WebTestBase's json and call. list asks for page 1 with 100 rows and returns
 * the "list" array, find picks a row from it by id, and started compares the running list with an
 * earlier snapshot to isolate the instances a test has just started. deployCopy gives a test a
 * throwaway definition of its own, so suspending or deleting it leaves the shared simpleApprove
 * key alone. complete finishes an instance's open task, and most tests end by completing or
 * removing what they started.
 */
package com.th.demo.process;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.th.demo.WebTestBase;
import com.th.demo.mapping.develop.DevBussinessTableMapper;
import com.th.demo.mapping.develop.DevTablePropertyMapper;
import com.th.demo.model.develop.DevBussinessTable;
import com.th.demo.model.develop.DevTableProperty;
import com.th.demo.service.process.BussinessService;
import com.th.demo.service.process.ProcessService;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.activiti.engine.RepositoryService;
import org.activiti.engine.TaskService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

class ProcessTest extends WebTestBase {

	/**
	 * Names both the classpath resource /processes/simpleApprove.bpmn and the text that deployCopy
	 * replaces inside it.
	 */
	static final String KEY = "simpleApprove";

	@Autowired
	RepositoryService repositoryService;
	@Autowired
	TaskService taskService;
	@Autowired
	ProcessService processService;
	@Autowired
	BussinessService bussinessService;
	@Autowired
	DevBussinessTableMapper devBussinessTableMapper;
	@Autowired
	DevTablePropertyMapper devTablePropertyMapper;
	@Autowired
	JdbcTemplate jdbc;

	/** Deploys the shipped BPMN again under a key of its own (no endpoint deploys), returns the deployment id. */
	String deployCopy(String key) throws Exception {
		// getResourceAsStream returns null when the resource is absent from the classpath, so a
		// missing file fails here with a NullPointerException rather than at deploy time.
		String xml = new String(getClass().getResourceAsStream("/processes/" + KEY + ".bpmn").readAllBytes(), StandardCharsets.UTF_8);
		// replace rewrites every occurrence of KEY in the XML, including the process id, so the
		// copy gets its own definition key; the resource name keeps the .bpmn suffix that Activiti
		// needs to parse it as a process.
		return repositoryService.createDeployment().addString(key + ".bpmn", xml.replace(KEY, key)).deploy().getId();
	}

	/**
	 * Prepends page=1 and rows=100 so callers pass only filters; a row beyond the first 100 would
	 * not be returned, so lookups by id assume a short list.
	 */
	JSONArray list(String url, String... params) throws Exception {
		List<String> all = new ArrayList<>(List.of("page", "1", "rows", "100"));
		all.addAll(List.of(params));
		return json(url, all.toArray(new String[0])).getJSONArray("list");
	}

	/**
	 * Linear scan by "id", returning null when nothing matches; tests use the null both to prove
	 * absence and, through a NullPointerException, to fail when a row is expected.
	 */
	JSONObject find(JSONArray list, String id) {
		for (int i = 0; i < list.size(); i++) {
			if (id.equals(list.getJSONObject(i).getString("id"))) {
				return list.getJSONObject(i);
			}
		}
		return null;
	}

	/** The running instances of the logged-in user's start that are not in before. */
	List<JSONObject> started(JSONArray before) throws Exception {
		List<JSONObject> result = new ArrayList<>();
		// Result order follows the query's order, and callers take get(0) and get(1) as the two
		// instances they just started.
		for (Object o : list("/ProcessInstance/query.do")) {
			JSONObject row = (JSONObject) o;
			if (find(before, row.getString("id")) == null) {
				result.add(row);
			}
		}
		return result;
	}

	void complete(String processInstanceId) {
		// singleResult fails when the instance has more than one open task and returns null when
		// it has none, so this suits only single-task instances such as simpleApprove.
		taskService.complete(taskService.createTaskQuery().processInstanceId(processInstanceId).singleResult().getId());
	}

	@Test
	void deployedDefinitionIsSuspendedActivatedDrawnAndRemoved() throws Exception {
		// The nanoTime suffix keeps each run's key apart from keys deployed by earlier runs.
		String key = "procTest" + System.nanoTime();
		String dep = deployCopy(key);
		// A fresh key has exactly one definition, so row 0 is the copy just deployed.
		JSONObject def = list("/ProcessDeployment/query.do", "key", key).getJSONObject(0);
		assertEquals(dep, def.getString("deploymentId"));
		assertEquals("success", call("/ProcessDeployment/suspend.do", "definitionId", def.getString("id")));
		assertTrue(list("/ProcessDeployment/query.do", "key", key).getJSONObject(0).getBooleanValue("suspensionState"));
		// A suspended definition cannot start instances, and the endpoint's reply then begins with
		// "fail".
		assertTrue(call("/ProcessInstance/start.do", "key", key).startsWith("fail"));
		assertEquals("success", call("/ProcessDeployment/activate.do", "definitionId", def.getString("id")));
		assertFalse(list("/ProcessDeployment/query.do", "key", key).getJSONObject(0).getBooleanValue("suspensionState"));

		byte[] png = mvc.perform(post("/ProcessDeployment/showImage.do").param("deploymentId", dep)).andReturn().getResponse().getContentAsByteArray();
		// A PNG file begins with byte 0x89 followed by the ASCII letters PNG, so bytes 1 to 3
		// identify the diagram image.
		assertEquals("PNG", new String(png, 1, 3, StandardCharsets.US_ASCII));

		assertEquals("success", call("/ProcessDeployment/remove.do", "deploymentId", dep));
		assertTrue(list("/ProcessDeployment/query.do", "key", key).isEmpty());
	}

	@Test
	void deploymentWithRunningInstanceIsNotRemoved() throws Exception {
		String key = "procTest" + System.nanoTime();
		String dep = deployCopy(key);
		String pid = processService.startWithProcessKey(key, "1", new HashMap<>());
		// Removal is refused while an instance of the deployment is running, and the definition
		// stays listed.
		assertTrue(call("/ProcessDeployment/remove.do", "deploymentId", dep).startsWith("fail"));
		assertEquals(1, list("/ProcessDeployment/query.do", "key", key).size());
		complete(pid);
		// Once the only task is completed the instance has ended, and the same removal succeeds.
		assertEquals("success", call("/ProcessDeployment/remove.do", "deploymentId", dep));
	}

	@Test
	void startedInstancesAreListedSuspendedActivatedAndRemoved() throws Exception {
		// Snapshot taken first so started() returns exactly the two instances started below.
		JSONArray before = list("/ProcessInstance/query.do");
		assertEquals("success", call("/ProcessInstance/start.do", "key", KEY));
		assertEquals("success", call("/ProcessInstance/start.do", "key", KEY));
		List<JSONObject> mine = started(before);
		assertEquals(2, mine.size());
		JSONObject one = mine.get(0);
		// The running list shows the starter as the admin user's userName; the history list shows
		// the user's id instead.
		assertEquals(admin().getJSONObject("user").getString("userName"), one.getString("startUserId"));
		assertEquals("admin", one.getString("assignee"));
		String id = one.getString("id");

		assertEquals("success", call("/ProcessInstance/suspend.do", "instanceId", id));
		assertTrue(find(list("/ProcessInstance/query.do"), id).getBooleanValue("isSuspended"));
		assertEquals("success", call("/ProcessInstance/activate.do", "instanceId", id));
		assertFalse(find(list("/ProcessInstance/query.do"), id).getBooleanValue("isSuspended"));

		assertEquals("success", call("/ProcessInstance/remove.do", "instanceId", id));
		// A removed instance is gone from the running list, so find returns null.
		assertEquals(null, find(list("/ProcessInstance/query.do"), id));
		// Removes the second instance so the test leaves nothing running.
		assertEquals("success", call("/ProcessInstance/remove.do", "instanceId", mine.get(1).getString("id")));
	}

	@Test
	void historyListsRemovedAndCompletedInstancesWithTheirActivitiesAndTasks() throws Exception {
		JSONArray before = list("/ProcessInstance/query.do");
		call("/ProcessInstance/start.do", "key", KEY);
		call("/ProcessInstance/start.do", "key", KEY);
		List<JSONObject> mine = started(before);
		String removed = mine.get(0).getString("id");
		String done = mine.get(1).getString("id");
		// Before completion the instance has no row in the task history, so that list holds only
		// finished tasks.
		assertTrue(list("/ProcessHistory/queryHistoryTaskInst.do", "processInstanceId", done).isEmpty());
		call("/ProcessInstance/remove.do", "instanceId", removed);
		complete(done);

		JSONArray procs = list("/ProcessHistory/queryHistoryProcInst.do");
		// History keeps the removed instance, with its starter given as the admin user's id.
		assertEquals(admin().getJSONObject("user").getString("id"), find(procs, removed).getString("startUserId"));
		// Only the completed instance is checked for an end time.
		assertTrue(find(procs, done).getString("endTime") != null);

		JSONArray acts = list("/ProcessHistory/queryHistoryActInst.do", "processInstanceId", done);
		// The completed instance has three activity rows, one of them the Approve user task with
		// assignee admin.
		assertEquals(3, acts.size());
		assertEquals("admin", acts.stream().map(a -> (JSONObject) a).filter(a -> "Approve".equals(a.getString("name"))).findFirst().get().getString("assignee"));
		JSONArray tasks = list("/ProcessHistory/queryHistoryTaskInst.do", "processInstanceId", done);
		assertEquals(1, tasks.size());
		assertEquals("Approve", tasks.getJSONObject(0).getString("name"));
		// a task ended by removing its instance is not a completed task
		assertTrue(list("/ProcessHistory/queryHistoryTaskInst.do", "processInstanceId", removed).isEmpty());
	}

	@Test
	void aLaterPageOfAnEngineListDoesNotLeakIntoTheNextQuery() throws Exception {
		// Asks for page 2 first; the later query must still begin at its own page 1 and not carry
		// this paging over.
		call("/ProcessHistory/queryHistoryProcInst.do", "page", "2", "rows", "10");
		assertEquals(0, login("admin", "admin123").getIntValue("code"));
		String pid = processService.startWithProcessKey(KEY, "1", new HashMap<>());
		JSONObject row = null;
		// Walks pages of 10 until the new instance appears; assertFalse on an empty page stops the
		// loop when the instance never shows up.
		for (int p = 1; row == null; p++) {
			JSONArray page = json("/ProcessInstance/query.do", "page", "" + p, "rows", "10").getJSONArray("list");
			assertFalse(page.isEmpty());
			row = find(page, pid);
		}
		assertEquals(admin().getJSONObject("user").getString("userName"), row.getString("startUserId"));
		complete(pid);
	}

	@Test
	void engineListsArePagedByTheEngine() throws Exception {
		String key = "procTest" + System.nanoTime();
		List<String> deps = List.of(deployCopy(key), deployCopy(key), deployCopy(key));
		JSONObject page = json("/ProcessDeployment/query.do", "page", "2", "rows", "2", "key", key);
		// Three versions in pages of 2 give total 3, pages 2 (3 divided by 2, rounded up) and one
		// row on page 2.
		assertEquals("3|2|1", page.getLongValue("total") + "|" + page.getIntValue("pages") + "|" + page.getJSONArray("list").size());
		// That last row is version 1, so definitions come newest version first.
		assertEquals(1, page.getJSONArray("list").getJSONObject(0).getIntValue("version"));
		// Cascade delete also removes any instances and history of these deployments.
		deps.forEach(d -> repositoryService.deleteDeployment(d, true));
	}

	@Test
	void runningInstancesShowTheirOpenActivityAndAllTheirTasks() throws Exception {
		String pid = processService.startWithProcessKey(KEY, "1", new HashMap<>());
		JSONArray acts = list("/ProcessHistory/queryHistoryActInst.do", "processInstanceId", pid);
		JSONObject open = acts.stream().map(a -> (JSONObject) a).filter(a -> "Approve".equals(a.getString("name"))).findFirst().get();
		// An unfinished activity reports endTime and duration as empty strings; two nulls would
		// concatenate to "null|null".
		assertEquals("|", open.getString("endTime") + "|" + open.getString("duration"));
		complete(pid);

		// one process waits at two parallel user tasks, the other at a receive task (no task at all)
		String key = "procTest" + System.nanoTime();
		// One deployment holding two processes: p forks through a parallel gateway into user tasks
		// for admin and 1, and r stops at a receive task, which creates no task.
		String xml = "<definitions xmlns='http://www.omg.org/spec/BPMN/20100524/MODEL' xmlns:activiti='http://activiti.org/bpmn' targetNamespace='t'>"
				+ "<process id='" + key + "p' name='Parallel' isExecutable='true'><startEvent id='s1'/><parallelGateway id='g'/>"
				+ "<userTask id='a' activiti:assignee='admin'/><userTask id='b' activiti:assignee='1'/><sequenceFlow id='f1' sourceRef='s1' targetRef='g'/>"
				+ "<sequenceFlow id='f2' sourceRef='g' targetRef='a'/><sequenceFlow id='f3' sourceRef='g' targetRef='b'/></process>"
				+ "<process id='" + key + "r' name='Receive' isExecutable='true'><startEvent id='s2'/><receiveTask id='w'/>"
				+ "<sequenceFlow id='f4' sourceRef='s2' targetRef='w'/></process></definitions>";
		String dep = repositoryService.createDeployment().addString(key + ".bpmn", xml).deploy().getId();
		String parallel = processService.startWithProcessKey(key + "p", "1", new HashMap<>());
		String receive = processService.startWithProcessKey(key + "r", "1", new HashMap<>());
		JSONArray all = list("/ProcessInstance/query.do");
		// Assignee is a comma-joined list of the instance's open tasks, compared as a set because
		// the order is not fixed.
		assertEquals(Set.of("admin", "1"), Set.of(find(all, parallel).getString("assignee").split(",")));
		assertEquals("Receive", find(all, receive).getString("name"));
		// With no task the assignee is null, while the name still comes from the process
		// definition.
		assertEquals(null, find(all, receive).getString("assignee"));
		repositoryService.deleteDeployment(dep, true);
	}

	@Test
	void processServiceStartsByKeyOrIdAndTellsTheStatus() {
		String pid = processService.startWithProcessKey(KEY, "1", new HashMap<>());
		// Status "0" while the instance runs and "1" once its task is done.
		assertEquals("0", processService.getProcessStatus(pid));
		complete(pid);
		assertEquals("1", processService.getProcessStatus(pid));

		// latestVersion picks the highest version of KEY, which may be a copy deployed by another
		// test under the same key.
		String defId = repositoryService.createProcessDefinitionQuery().processDefinitionKey(KEY).latestVersion().singleResult().getId();
		String pid2 = processService.startWithProcessId(defId, "1", new HashMap<>());
		assertEquals("0", processService.getProcessStatus(pid2));
		complete(pid2);
	}

	@Test
	void bussinessServiceReadsTheBussinessRowOfTheInstance() {
		String table = "t_process_test_bussiness";
		// if not exists lets reruns reuse the table, so row 259 and earlier rows from past runs
		// may stay in it.
		jdbc.execute("create table if not exists " + table + " (id varchar(64), title varchar(200), process_instance_id1 varchar(64))");
		// Clears properties left by earlier runs so the table has exactly the two defined below.
		devTablePropertyMapper.deleteByTableName(table);
		String key = "procTest" + System.nanoTime();
		// With no DevBussinessTable row for the key, the reply is a message ending in a hint
		// naming DevBussinessTable.
		assertTrue(bussinessService.queryBussiness("1", key).endsWith("请检查DevBussinessTable！"));

		DevBussinessTable bussiness = new DevBussinessTable();
		bussiness.setBussinessName(key);
		bussiness.setDbTableName(table);
		bussiness.setProcessName(key);
		bussiness.setCancelFlag("0");
		devBussinessTableMapper.insert(bussiness);
		// Once the business row exists but no properties do, the hint names DevTableProperty
		// instead.
		assertTrue(bussinessService.queryBussiness("1", key).endsWith("请检查DevTableProperty！"));

		// Each triple gives field, prop and label; the reply returns the label as "code" and the
		// column value as "name".
		String[][] props = { { "id", "id", "编号" }, { "title", "title", "标题" } };
		for (String[] p : props) {
			DevTableProperty property = new DevTableProperty();
			property.setTableName(table);
			property.setTableField(p[0]);
			property.setTableProp(p[1]);
			property.setTableLabel(p[2]);
			property.setCancelFlag("0");
			devTablePropertyMapper.insert(property);
		}
		String pid = processService.startWithProcessKey(KEY, "1", new HashMap<>());
		// Apostrophe, double quotes, a backslash and a newline check that the value comes back
		// unchanged through the JSON reply.
		jdbc.update("insert into " + table + " values (?, ?, ?)", key, "it's \"mine\" C:\\x\nline 2", pid);
		// A row bound to another instance id, which the lookup for pid must not return.
		jdbc.update("insert into " + table + " values (?, ?, ?)", key + "x", "other", "other" + pid);

		Map<String, String> read = new HashMap<>();
		for (Object o : JSON.parseArray(bussinessService.queryBussiness(pid, key))) {
			read.put(((JSONObject) o).getString("code"), ((JSONObject) o).getString("name"));
		}
		assertEquals(Map.of("编号", key, "标题", "it's \"mine\" C:\\x\nline 2"), read);
		// An instance id with no matching row gives a reply beginning with "fail".
		assertTrue(bussinessService.queryBussiness("no" + pid, key).startsWith("fail"));
		complete(pid);
	}
}
