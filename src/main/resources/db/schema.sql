-- 智能仓储管理 schema (MariaDB). Each table is dropped and made anew, so bin/db.sh gives a clean database.
-- Conventions: ids VARCHAR(64) (the mapper XML fills a missing id with replace(uuid(),'-','')),
-- audit columns add_id/add_time/modify_id/modify_time/cancel_id/cancel_time/cancel_flag ('0' live, '9' removed),
-- belong_id is the tenant.

-- ==== system ====
DROP TABLE IF EXISTS t_sys_user;
CREATE TABLE t_sys_user (
  id VARCHAR(64) NOT NULL PRIMARY KEY,
  user_code VARCHAR(100),
  user_name VARCHAR(100),
  password VARCHAR(100),
  user_desc VARCHAR(500),
  belong_id VARCHAR(64),
  add_id VARCHAR(64),
  add_time DATETIME,
  modify_id VARCHAR(64),
  modify_time DATETIME,
  cancel_id VARCHAR(64),
  cancel_time DATETIME,
  cancel_flag VARCHAR(1) DEFAULT '0'
);
-- ==== end system ====

-- ==== maint ====
-- ==== end maint ====

-- ==== finance ====
-- ==== end finance ====

-- ==== ware ====
-- ==== end ware ====

-- ==== ware records ====
-- ==== end ware records ====

-- ==== common, develop ====
-- ==== end common, develop ====

-- ==== process ====
-- ==== end process ====
