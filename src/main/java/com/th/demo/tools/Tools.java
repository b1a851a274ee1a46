/*
 * Shared helpers for controllers and services. They read the token-checked user id from the
 * current request's attributes and turn affected-row counts into reply text. They write text or a
 * download stream to the servlet response. They also build nested menu trees or front-end routes
 * from a flat SysMenu list by recursively matching parent ids.
 */
package com.th.demo.tools;

import com.th.demo.model.system.ResponseCodeMsg;
import com.th.demo.model.system.SysMenu;
import com.th.demo.model.system.TreeNode;
import com.th.demo.model.system.Type;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;

/**
 * 描述：通用工具
 */
public class Tools {

	/**
	 * 本次请求中经token校验的用户id(TokenInterceptor放入请求属性)
	 */
	public static String currentUserId() {
		// currentRequestAttributes throws IllegalStateException when no request is bound to the
		// thread; the result is null if the attribute was never set.
		return (String) RequestContextHolder.currentRequestAttributes().getAttribute("userId", RequestAttributes.SCOPE_REQUEST);
	}

	/**
	 * 影响行数大于0返回成功的ResultJSON，否则返回失败
	 * @param num 影响行数
	 */
	public static String moreThanZeroResultJSON(int num) {
		if (num > 0) {
			// On success the count itself is the reply data; for example, 3 affected rows gives
			// data 3.
			return JSONTools.toString(num);
		}
		return JSONTools.toString(ResponseCodeMsg.CODE_EX, "操作失败！");
	}

	/**
	 * 影响行数大于0返回success，否则返回fail
	 * @param num 影响行数
	 */
	public static String moreThanZero(int num) {
		return num > 0 ? Type.SUCCESS : Type.FAIL;
	}

	/**
	 * 以utf-8输出字符串
	 */
	public static void out(HttpServletResponse response, String result) {
		// The encoding must be set before getWriter, otherwise the writer keeps the default
		// charset.
		response.setCharacterEncoding("utf-8");
		response.setContentType("text/html;charset=utf-8");
		try {
			PrintWriter out = response.getWriter();
			out.print(result);
			out.flush();
			// Closing commits the response, so nothing can be added after this call; an
			// IOException is only printed and the caller is not told.
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 导出文件的输出流，设置下载文件名
	 */
	public static OutputStream getExportOutStream(String fileName, HttpServletResponse response) throws IOException {
		// reset drops earlier headers and buffered body so the file is the only content; it throws
		// IllegalStateException once the response is committed.
		response.reset();
		response.setContentType("application/octet-stream;charset=utf-8");
		// URLEncoder escapes non-ASCII characters as UTF-8 percent codes and spaces as '+'; for
		// example, "a b.xlsx" becomes a+b.xlsx.
		response.setHeader("Content-Disposition", "attachment;filename=" + URLEncoder.encode(fileName, "utf-8"));
		return response.getOutputStream();
	}

	/**
	 * 描述：菜单集合转为树，从上级id为pid的菜单开始逐级挂子菜单
	 * @Param：List<SysMenu> list--菜单集合；String pid--根节点的上级id
	 */
	public static List<TreeNode> getTree(List<SysMenu> list, String pid) {
		List<TreeNode> tree = new ArrayList<TreeNode>();
		// Each level scans the whole list, so n menus cost about n squared checks. Children keep
		// list order, and a null pid yields an empty tree. The pid links must not form a cycle, or
		// the recursion never ends.
		for (SysMenu menu : list) {
			if (pid != null && pid.equals(menu.getMenuPid())) {
				TreeNode node = new TreeNode();
				node.setId(menu.getId());
				node.setPid(menu.getMenuPid());
				node.setLabel(menu.getMenuName());
				node.setCode(menu.getMenuCode());
				node.setUrl(menu.getMenuOpenBs());
				node.setIcon(menu.getMenuBsIcon());
				node.setShow(menu.getMenuShow());
				node.setChildren(getTree(list, menu.getId()));
				tree.add(node);
			}
		}
		return tree;
	}

	/**
	 * 描述：菜单集合转为前端路由，从上级id为pid的菜单开始逐级挂子路由
	 * @Param：List<SysMenu> list--菜单集合；String pid--根节点的上级id
	 */
	public static List<TreeNode> getRoute(List<SysMenu> list, String pid) {
		List<TreeNode> route = new ArrayList<TreeNode>();
		for (SysMenu menu : list) {
			if (pid != null && pid.equals(menu.getMenuPid())) {
				TreeNode node = new TreeNode();
				// Path and component both come from getMenuOpenBs, and name comes from the menu
				// code.
				node.setPath(menu.getMenuOpenBs());
				node.setName(menu.getMenuCode());
				node.setComponent(menu.getMenuOpenBs());
				node.setTitle(menu.getMenuName());
				node.setIcon(menu.getMenuBsIcon());
				node.setShow(menu.getMenuShow());
				node.setChildren(getRoute(list, menu.getId()));
				route.add(node);
			}
		}
		return route;
	}
}
