-- Seed data: rows that no endpoint writes.

-- ==== system ====
-- the administrator: log in as admin / admin123, tenant (belongId) T001; its id "1" is the one that
-- AccountServiceImpl lets delete invoices and step back reconciliations older than 24 hours
INSERT INTO t_sys_user (id, user_code, user_name, password, user_desc, belong_id, add_id, add_time, cancel_flag)
VALUES ('1', 'admin', '管理员', 'admin123', '系统管理员', 'T001', '1', NOW(), '0');
-- the administrator's role and its link (no endpoint writes user-role links)
INSERT INTO t_sys_role (id, role_name, role_desc, belong_id, add_id, add_time, cancel_flag)
VALUES ('R001', '系统管理员', '系统管理员', 'T001', '1', NOW(), '0');
INSERT INTO t_sys_user_role (id, user_id, role_id, add_id, add_time) VALUES ('UR001', '1', 'R001', '1', NOW());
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
