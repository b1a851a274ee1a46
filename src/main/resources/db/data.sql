-- Seed data: rows that no endpoint writes.

-- ==== system ====
-- the administrator: log in as admin / admin123, tenant (belongId) T001
INSERT INTO t_sys_user (id, user_code, user_name, password, user_desc, belong_id, add_id, add_time, cancel_flag)
VALUES ('admin', 'admin', '管理员', 'admin123', '系统管理员', 'T001', 'admin', NOW(), '0');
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
