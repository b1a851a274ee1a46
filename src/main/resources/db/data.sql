-- Seed data: rows that no endpoint writes.

-- ==== system ====
-- the administrator: log in as admin / admin123, tenant (belongId) T001
INSERT INTO t_sys_user (id, user_code, user_name, password, user_desc, belong_id, add_id, add_time, cancel_flag)
VALUES ('admin', 'admin', '管理员', 'admin123', '系统管理员', 'T001', 'admin', NOW(), '0');
-- the administrator's role and its link (no endpoint writes user-role links)
INSERT INTO t_sys_role (id, role_name, role_desc, belong_id, add_id, add_time, cancel_flag)
VALUES ('R001', '系统管理员', '系统管理员', 'T001', 'admin', NOW(), '0');
INSERT INTO t_sys_user_role (id, user_id, role_id, add_id, add_time) VALUES ('UR001', 'admin', 'R001', 'admin', NOW());
-- the system menus granted to the administrator's role, so that the first login sees a menu tree
INSERT INTO t_sys_menu (id, menu_pid, menu_code, menu_name, menu_open_bs, menu_bs_icon, menu_show, add_id, add_time, cancel_flag) VALUES
('M01', '0', '01', '系统管理', '/system', 'el-icon-setting', '1', 'admin', NOW(), '0'),
('M0101', 'M01', '0101', '用户管理', 'system/sysuser', '', '1', 'admin', NOW(), '0'),
('M0102', 'M01', '0102', '角色管理', 'system/sysrole', '', '1', 'admin', NOW(), '0'),
('M0103', 'M01', '0103', '菜单管理', 'system/sysmenu', '', '1', 'admin', NOW(), '0'),
('M0104', 'M01', '0104', '部门管理', 'system/sysdepartment', '', '1', 'admin', NOW(), '0'),
('M0105', 'M01', '0105', '岗位管理', 'system/syspost', '', '1', 'admin', NOW(), '0'),
('M0106', 'M01', '0106', '数据字典', 'system/sysdic', '', '1', 'admin', NOW(), '0');
INSERT INTO t_sys_role_menu (id, role_id, menu_id, leaf_flag, add_id, add_time) VALUES
('RM01', 'R001', 'M01', '0', 'admin', NOW()),
('RM0101', 'R001', 'M0101', '1', 'admin', NOW()),
('RM0102', 'R001', 'M0102', '1', 'admin', NOW()),
('RM0103', 'R001', 'M0103', '1', 'admin', NOW()),
('RM0104', 'R001', 'M0104', '1', 'admin', NOW()),
('RM0105', 'R001', 'M0105', '1', 'admin', NOW()),
('RM0106', 'R001', 'M0106', '1', 'admin', NOW());
-- ==== end system ====

-- ==== maint ====
-- ==== end maint ====

-- ==== finance ====
-- ==== end finance ====

-- ==== ware ====
-- ==== end ware ====

-- ==== common, develop ====
-- ==== end common, develop ====

-- ==== process ====
-- ==== end process ====
