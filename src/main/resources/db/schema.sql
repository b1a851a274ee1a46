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
DROP TABLE IF EXISTS t_sys_menu;
CREATE TABLE t_sys_menu (
  id VARCHAR(64) NOT NULL PRIMARY KEY,
  menu_pid VARCHAR(64),
  menu_code VARCHAR(100),
  menu_name VARCHAR(100),
  menu_open_bs VARCHAR(500),
  menu_bs_icon VARCHAR(100),
  menu_show VARCHAR(10),
  add_id VARCHAR(64),
  add_time DATETIME,
  modify_id VARCHAR(64),
  modify_time DATETIME,
  cancel_id VARCHAR(64),
  cancel_time DATETIME,
  cancel_flag VARCHAR(1) DEFAULT '0'
);
DROP TABLE IF EXISTS t_sys_role;
CREATE TABLE t_sys_role (
  id VARCHAR(64) NOT NULL PRIMARY KEY,
  role_name VARCHAR(100),
  role_desc VARCHAR(500),
  belong_id VARCHAR(64),
  add_id VARCHAR(64),
  add_time DATETIME,
  modify_id VARCHAR(64),
  modify_time DATETIME,
  cancel_id VARCHAR(64),
  cancel_time DATETIME,
  cancel_flag VARCHAR(1) DEFAULT '0'
);
DROP TABLE IF EXISTS t_sys_role_menu;
CREATE TABLE t_sys_role_menu (
  id VARCHAR(64) NOT NULL PRIMARY KEY,
  role_id VARCHAR(64),
  menu_id VARCHAR(64),
  leaf_flag VARCHAR(1),
  add_id VARCHAR(64),
  add_time DATETIME
);
DROP TABLE IF EXISTS t_sys_user_role;
CREATE TABLE t_sys_user_role (
  id VARCHAR(64) NOT NULL PRIMARY KEY,
  user_id VARCHAR(64),
  role_id VARCHAR(64),
  add_id VARCHAR(64),
  add_time DATETIME
);
DROP TABLE IF EXISTS t_sys_department;
CREATE TABLE t_sys_department (
  id VARCHAR(64) NOT NULL PRIMARY KEY,
  fid VARCHAR(64),
  dept_name VARCHAR(100),
  dept_desc VARCHAR(500),
  add_id VARCHAR(64),
  add_time DATETIME,
  modify_id VARCHAR(64),
  modify_time DATETIME,
  cancel_id VARCHAR(64),
  cancel_time DATETIME,
  cancel_flag VARCHAR(1) DEFAULT '0'
);
DROP TABLE IF EXISTS t_sys_post;
CREATE TABLE t_sys_post (
  id VARCHAR(64) NOT NULL PRIMARY KEY,
  post_name VARCHAR(100),
  post_desc VARCHAR(500),
  add_id VARCHAR(64),
  add_time DATETIME,
  modify_id VARCHAR(64),
  modify_time DATETIME,
  cancel_id VARCHAR(64),
  cancel_time DATETIME,
  cancel_flag VARCHAR(1) DEFAULT '0'
);
DROP TABLE IF EXISTS t_sys_user_dept_post;
CREATE TABLE t_sys_user_dept_post (
  id VARCHAR(64) NOT NULL PRIMARY KEY,
  user_id VARCHAR(64),
  dept_id VARCHAR(64),
  post_id VARCHAR(64),
  add_id VARCHAR(64),
  add_time DATETIME,
  modify_id VARCHAR(64),
  modify_time DATETIME,
  cancel_id VARCHAR(64),
  cancel_time DATETIME,
  cancel_flag VARCHAR(1) DEFAULT '0'
);
DROP TABLE IF EXISTS t_sys_dic;
CREATE TABLE t_sys_dic (
  id VARCHAR(64) NOT NULL PRIMARY KEY,
  dic_type VARCHAR(100),
  dic_name VARCHAR(200),
  dic_value VARCHAR(200),
  dic_desc VARCHAR(500),
  add_id VARCHAR(64),
  add_time DATETIME,
  modify_id VARCHAR(64),
  modify_time DATETIME,
  cancel_id VARCHAR(64),
  cancel_time DATETIME,
  cancel_flag VARCHAR(1) DEFAULT '0'
);
DROP TABLE IF EXISTS t_sys_log;
CREATE TABLE t_sys_log (
  id VARCHAR(64) NOT NULL PRIMARY KEY,
  user_id VARCHAR(64),
  log_jm_id VARCHAR(64),
  log_type VARCHAR(100),
  log_info VARCHAR(4000),
  add_time DATETIME
);
-- ==== end system ====

-- ==== maint ====
-- warehouses (/MaintWare); ids are uuids without dashes (>= 10 chars: stacks made by the stock import take id[0..10])
DROP TABLE IF EXISTS t_maint_ware;
CREATE TABLE t_maint_ware (
  id VARCHAR(64) NOT NULL PRIMARY KEY,
  name VARCHAR(100) NOT NULL,
  add_id VARCHAR(64),
  add_time DATETIME,
  modify_id VARCHAR(64),
  modify_time DATETIME,
  cancel_id VARCHAR(64),
  cancel_time DATETIME,
  cancel_flag VARCHAR(2) DEFAULT '0',
  belong_id VARCHAR(64),
  KEY idx_maint_ware_name (belong_id, name)
);
-- users linked to warehouses (/MaintUserWare)
DROP TABLE IF EXISTS t_maint_user_ware;
CREATE TABLE t_maint_user_ware (
  id VARCHAR(64) NOT NULL PRIMARY KEY,
  user_id VARCHAR(64),
  ware_id VARCHAR(64),
  belong_id VARCHAR(64),
  add_id VARCHAR(64),
  add_time DATETIME,
  cancel_flag VARCHAR(2) DEFAULT '0',
  KEY idx_maint_user_ware (user_id, belong_id)
);
-- areas of a warehouse (/MaintArea); removed rows have cancel_flag '1'
DROP TABLE IF EXISTS t_maint_area;
CREATE TABLE t_maint_area (
  id VARCHAR(64) NOT NULL PRIMARY KEY,
  name VARCHAR(100) NOT NULL,
  code VARCHAR(50),
  ware_id VARCHAR(64) NOT NULL,
  add_id VARCHAR(64),
  add_time DATETIME,
  modify_id VARCHAR(64),
  modify_time DATETIME,
  cancel_id VARCHAR(64),
  cancel_time DATETIME,
  cancel_flag VARCHAR(2) DEFAULT '0',
  belong_id VARCHAR(64)
);
-- stacks (垛位) of a warehouse (/MaintStack); is_layer 0 not layered, 1 layered, 2 layer chosen by the caller
DROP TABLE IF EXISTS t_maint_stack;
CREATE TABLE t_maint_stack (
  id VARCHAR(64) NOT NULL PRIMARY KEY,
  name VARCHAR(100) NOT NULL,
  code VARCHAR(100),
  ware_id VARCHAR(64) NOT NULL,
  area_id VARCHAR(64),
  stack_x INT,
  stack_y INT,
  height INT,
  width INT,
  is_layer VARCHAR(2),
  add_id VARCHAR(64),
  add_time DATETIME,
  modify_id VARCHAR(64),
  modify_time DATETIME,
  cancel_id VARCHAR(64),
  cancel_time DATETIME,
  cancel_flag VARCHAR(2) DEFAULT '0',
  belong_id VARCHAR(64),
  KEY idx_maint_stack_ware (ware_id, name)
);
-- customers (/MaintCustomer); user_id links a login user to the customer (/MaintCustomer/queryByUserId.do)
DROP TABLE IF EXISTS t_maint_customer;
CREATE TABLE t_maint_customer (
  id VARCHAR(64) NOT NULL PRIMARY KEY,
  name VARCHAR(200) NOT NULL,
  address VARCHAR(500),
  user_id VARCHAR(64),
  add_id VARCHAR(64),
  add_time DATETIME,
  modify_id VARCHAR(64),
  modify_time DATETIME,
  cancel_id VARCHAR(64),
  cancel_time DATETIME,
  cancel_flag VARCHAR(2) DEFAULT '0',
  belong_id VARCHAR(64),
  KEY idx_maint_customer_name (belong_id, name)
);
-- delivery addresses of a customer (f_id = customer id)
DROP TABLE IF EXISTS t_maint_customer_address;
CREATE TABLE t_maint_customer_address (
  id VARCHAR(64) NOT NULL PRIMARY KEY,
  f_id VARCHAR(64) NOT NULL,
  address VARCHAR(500),
  default_flag VARCHAR(2) DEFAULT '0',
  add_id VARCHAR(64),
  add_time DATETIME,
  cancel_flag VARCHAR(2) DEFAULT '0',
  belong_id VARCHAR(64),
  KEY idx_maint_cust_addr (f_id)
);
-- materials (品名 name + 材质 standard)
DROP TABLE IF EXISTS t_maint_material;
CREATE TABLE t_maint_material (
  id VARCHAR(64) NOT NULL PRIMARY KEY,
  name VARCHAR(100) NOT NULL,
  standard VARCHAR(100),
  add_id VARCHAR(64),
  add_time DATETIME,
  modify_id VARCHAR(64),
  modify_time DATETIME,
  cancel_id VARCHAR(64),
  cancel_time DATETIME,
  cancel_flag VARCHAR(2) DEFAULT '0',
  belong_id VARCHAR(64)
);
-- customer prices (/MaintPrice); removed rows have cancel_flag '1'
DROP TABLE IF EXISTS t_maint_price;
CREATE TABLE t_maint_price (
  id VARCHAR(64) NOT NULL PRIMARY KEY,
  customer_id VARCHAR(64) NOT NULL,
  storage_price DOUBLE,
  weight_price DOUBLE,
  add_id VARCHAR(64),
  add_time DATETIME,
  modify_id VARCHAR(64),
  modify_time DATETIME,
  cancel_id VARCHAR(64),
  cancel_time DATETIME,
  cancel_flag VARCHAR(2) DEFAULT '0',
  belong_id VARCHAR(64)
);
-- latest terminal price per product (/MaintPrice/queryPriceNew.do)
DROP TABLE IF EXISTS t_maint_prod_price;
CREATE TABLE t_maint_prod_price (
  id VARCHAR(64) NOT NULL PRIMARY KEY,
  prod_nm VARCHAR(100) NOT NULL,
  price DOUBLE,
  crt_id VARCHAR(64),
  crt_time DATETIME
);
-- customer cargo amounts (/MaintCargo): one row per upper customer + customer
DROP TABLE IF EXISTS t_maint_cargo;
CREATE TABLE t_maint_cargo (
  id VARCHAR(64) NOT NULL PRIMARY KEY,
  uper_customer_id VARCHAR(64) NOT NULL,
  customer_id VARCHAR(64) NOT NULL,
  sum_weight DOUBLE DEFAULT 0,
  use_weight DOUBLE DEFAULT 0,
  belong_id VARCHAR(64)
);
-- change log of the cargo amounts (model.ware.CargoChangeRecord)
DROP TABLE IF EXISTS t_ware_cargo_change_record;
CREATE TABLE t_ware_cargo_change_record (
  id VARCHAR(64) NOT NULL PRIMARY KEY,
  uper_customer_id VARCHAR(64),
  customer_id VARCHAR(64),
  change_from VARCHAR(50),
  weight DOUBLE,
  sub_str VARCHAR(20),
  ord_no VARCHAR(100),
  remark VARCHAR(500),
  modify_id VARCHAR(64),
  modify_time DATETIME
);
-- ==== end maint ====

-- ==== finance ====
-- account lines: one per shipped plate (/WareOut/outByDistribution.do), settled into an account by /FinanceAccount/account.do
DROP TABLE IF EXISTS t_finance_account_detail;
CREATE TABLE t_finance_account_detail (
  id VARCHAR(64) NOT NULL PRIMARY KEY,
  f_id VARCHAR(64),
  account_flag VARCHAR(2) DEFAULT '0',
  change_time INT,
  record_type VARCHAR(20),
  plate_no VARCHAR(100),
  ware_name VARCHAR(100),
  stack_name VARCHAR(100),
  layer INT,
  material_name VARCHAR(100),
  standard VARCHAR(100),
  model VARCHAR(100),
  customer_name VARCHAR(200),
  count DOUBLE,
  weight DOUBLE,
  suttle DOUBLE,
  receive_address VARCHAR(500),
  storage_price DOUBLE,
  weight_price DOUBLE,
  reduce_unit_price DOUBLE,
  reduce_price DOUBLE,
  total_price DOUBLE,
  add_id VARCHAR(64),
  add_time DATETIME,
  modify_id VARCHAR(64),
  modify_time DATETIME,
  cancel_flag VARCHAR(2) DEFAULT '0',
  belong_id VARCHAR(64),
  KEY idx_fin_detail_f (f_id),
  KEY idx_fin_detail_cust (belong_id, customer_name)
);
-- accounts (settlements)
DROP TABLE IF EXISTS t_finance_account;
CREATE TABLE t_finance_account (
  id VARCHAR(64) NOT NULL PRIMARY KEY,
  customer_name VARCHAR(200),
  price DOUBLE,
  weight DOUBLE,
  unit_price DOUBLE,
  add_id VARCHAR(64),
  add_time DATETIME,
  cancel_flag VARCHAR(2) DEFAULT '0',
  belong_id VARCHAR(64)
);
-- invoices of an account
DROP TABLE IF EXISTS t_finance_invoice;
CREATE TABLE t_finance_invoice (
  id VARCHAR(64) NOT NULL PRIMARY KEY,
  account_id VARCHAR(64),
  price DOUBLE,
  add_id VARCHAR(64),
  add_time DATETIME,
  cancel_flag VARCHAR(2) DEFAULT '0',
  cancel_id VARCHAR(64),
  cancel_time DATETIME,
  belong_id VARCHAR(64),
  KEY idx_fin_invoice_acc (account_id)
);
-- reconciliation of verified out records (/WareOutRecord/saveVerifyAcc.do), then invoice and payment;
-- belong_id is taken from the verifying user on insert, cancel_flag '9' once stepped back
DROP TABLE IF EXISTS t_finance_verify_account;
CREATE TABLE t_finance_verify_account (
  uuid VARCHAR(64) NOT NULL PRIMARY KEY,
  out_rcd_id VARCHAR(64),
  plate_no VARCHAR(100),
  out_date DATETIME,
  fk_componey VARCHAR(200),
  hq_componey VARCHAR(200),
  out_car_no VARCHAR(100),
  rcv_address VARCHAR(500),
  acc_wgt DOUBLE,
  acc_amt DOUBLE,
  invoice_amt DOUBLE,
  acc_reminder DOUBLE,
  acc_date VARCHAR(30),
  crt_time DATETIME,
  crt_user_id VARCHAR(64),
  invoice_company VARCHAR(200),
  invoice_date VARCHAR(30),
  write_invoice_amt DOUBLE,
  invoice_crt_time DATETIME,
  rcv_pay_mth VARCHAR(100),
  rcv_pay_amt DOUBLE,
  rcv_pay_date VARCHAR(30),
  rcv_pay_crt_time DATETIME,
  cancel_flag VARCHAR(2) DEFAULT '0',
  belong_id VARCHAR(64),
  KEY idx_fin_verify_out (out_rcd_id)
);
-- log of price changes of out records (/WareOutRecord/savePriceMod.do)
DROP TABLE IF EXISTS t_finance_mod_price_log;
CREATE TABLE t_finance_mod_price_log (
  id VARCHAR(64) NOT NULL PRIMARY KEY,
  out_rcd_id VARCHAR(64),
  plate_no VARCHAR(100),
  raw_price DOUBLE,
  mod_price DOUBLE,
  crt_time DATETIME,
  crt_user_id VARCHAR(64)
);
-- ==== end finance ====

-- ==== ware ====
-- stock: one row per plate (/WareIn, /WareOut, /WareMove, ...). cancel_flag '0' live, '1' in cancelled, '5' lost,
-- '7' split original, '8' combine original, '9' retired after a return; out_flag '1' shipped; lock_flag '1' on a truck
DROP TABLE IF EXISTS t_ware_store;
CREATE TABLE t_ware_store (
  id VARCHAR(64) NOT NULL PRIMARY KEY,
  plate_no VARCHAR(100),
  layer INT,
  model VARCHAR(100),
  count DOUBLE,
  weight DOUBLE,
  ware_id VARCHAR(64),
  stack_id VARCHAR(64),
  material_id VARCHAR(64),
  customer_id VARCHAR(64),
  fk_compony_id VARCHAR(64),
  in_id VARCHAR(64),
  out_id VARCHAR(64),
  remark VARCHAR(500),
  remark1 VARCHAR(500),
  receive_address VARCHAR(500),
  wgt_dcn_mtc_cd VARCHAR(50),
  edge_ty VARCHAR(50),
  production_place VARCHAR(100),
  ord_no VARCHAR(100),
  contract_no VARCHAR(100),
  car_no VARCHAR(50),
  tally_people VARCHAR(100),
  add_id VARCHAR(64),
  add_time DATETIME,
  modify_id VARCHAR(64),
  modify_time DATETIME,
  cancel_flag VARCHAR(2) DEFAULT '0',
  out_flag VARCHAR(2) DEFAULT '0',
  lock_flag VARCHAR(2) DEFAULT '0',
  belong_id VARCHAR(64),
  KEY idx_ware_store_stack (stack_id, belong_id, layer),
  KEY idx_ware_store_plate (plate_no),
  KEY idx_ware_store_out (out_id)
);
-- in records: record_type '1' in, '0' in cancelled (negative count and weight)
DROP TABLE IF EXISTS t_ware_in_record;
CREATE TABLE t_ware_in_record (
  id VARCHAR(64) NOT NULL PRIMARY KEY,
  record_type VARCHAR(2),
  plate_no VARCHAR(100),
  ware_name VARCHAR(100),
  stack_name VARCHAR(100),
  layer INT,
  material_name VARCHAR(100),
  standard VARCHAR(100),
  model VARCHAR(100),
  customer_name VARCHAR(200),
  fk_compony_name VARCHAR(200),
  count DOUBLE,
  weight DOUBLE,
  remark VARCHAR(500),
  remark1 VARCHAR(500),
  receive_address VARCHAR(500),
  wgt_dcn_mtc_cd VARCHAR(50),
  edge_ty VARCHAR(50),
  production_place VARCHAR(100),
  ord_no VARCHAR(100),
  car_no VARCHAR(50),
  tally_people VARCHAR(100),
  add_id VARCHAR(64),
  add_time DATETIME,
  cancel_flag VARCHAR(2) DEFAULT '0',
  belong_id VARCHAR(64),
  KEY idx_ware_in_record (belong_id, add_time)
);
-- out records: record_type '1' out, '0' returned (negative); back_flag '1' on a returned out record
DROP TABLE IF EXISTS t_ware_out_record;
CREATE TABLE t_ware_out_record (
  id VARCHAR(64) NOT NULL PRIMARY KEY,
  record_type VARCHAR(2),
  back_flag VARCHAR(2) DEFAULT '0',
  distribution_id VARCHAR(64),
  in_id VARCHAR(64),
  plate_no VARCHAR(100),
  ware_name VARCHAR(100),
  stack_name VARCHAR(100),
  layer INT,
  material_name VARCHAR(100),
  standard VARCHAR(100),
  model VARCHAR(100),
  customer_name VARCHAR(200),
  fk_compony_name VARCHAR(200),
  count DOUBLE,
  weight DOUBLE,
  out_car_no VARCHAR(50),
  invoice_price DOUBLE,
  verify_account_id VARCHAR(64),
  remark VARCHAR(500),
  remark1 VARCHAR(500),
  receive_address VARCHAR(500),
  wgt_dcn_mtc_cd VARCHAR(50),
  edge_ty VARCHAR(50),
  production_place VARCHAR(100),
  add_id VARCHAR(64),
  add_time DATETIME,
  cancel_flag VARCHAR(2) DEFAULT '0',
  belong_id VARCHAR(64),
  KEY idx_ware_out_record (belong_id, add_time)
);
-- move records (/WareMove/move.do)
DROP TABLE IF EXISTS t_ware_move_record;
CREATE TABLE t_ware_move_record (
  id VARCHAR(64) NOT NULL PRIMARY KEY,
  plate_no VARCHAR(100),
  ware_name_old VARCHAR(100),
  ware_name_new VARCHAR(100),
  stack_name_old VARCHAR(100),
  stack_name_new VARCHAR(100),
  layer_old INT,
  layer_new INT,
  material_name VARCHAR(100),
  standard VARCHAR(100),
  model VARCHAR(100),
  customer_name VARCHAR(200),
  count DOUBLE,
  weight DOUBLE,
  remark VARCHAR(500),
  receive_address VARCHAR(500),
  wgt_dcn_mtc_cd VARCHAR(50),
  edge_ty VARCHAR(50),
  production_place VARCHAR(100),
  add_id VARCHAR(64),
  add_time DATETIME,
  cancel_flag VARCHAR(2) DEFAULT '0',
  belong_id VARCHAR(64),
  KEY idx_ware_move_record (belong_id, add_time)
);
-- split records (/WareSplit/split.do)
DROP TABLE IF EXISTS t_ware_split_record;
CREATE TABLE t_ware_split_record (
  id VARCHAR(64) NOT NULL PRIMARY KEY,
  plate_no VARCHAR(100),
  ware_name VARCHAR(100),
  stack_name VARCHAR(100),
  orignal_layer INT,
  split_layer INT,
  remain_layer INT,
  material_name VARCHAR(100),
  standard VARCHAR(100),
  model VARCHAR(100),
  customer_name VARCHAR(200),
  orignal_count DOUBLE,
  orignal_weight DOUBLE,
  split_count DOUBLE,
  split_weight DOUBLE,
  remain_count DOUBLE,
  remain_weight DOUBLE,
  in_id VARCHAR(64),
  orignal_store_id VARCHAR(64),
  split_store_id VARCHAR(64),
  remain_store_id VARCHAR(64),
  remark VARCHAR(500),
  receive_address VARCHAR(500),
  wgt_dcn_mtc_cd VARCHAR(50),
  edge_ty VARCHAR(50),
  production_place VARCHAR(100),
  add_id VARCHAR(64),
  add_time DATETIME,
  cancel_flag VARCHAR(2) DEFAULT '0',
  belong_id VARCHAR(64),
  KEY idx_ware_split_record (belong_id, add_time)
);
-- combine records (/WareCombine/combine.do), one per original plate
DROP TABLE IF EXISTS t_ware_combine_record;
CREATE TABLE t_ware_combine_record (
  id VARCHAR(64) NOT NULL PRIMARY KEY,
  plate_no VARCHAR(100),
  ware_name VARCHAR(100),
  stack_name VARCHAR(100),
  orignal_layer_one INT,
  combine_layer INT,
  material_name VARCHAR(100),
  standard VARCHAR(100),
  model VARCHAR(100),
  customer_name VARCHAR(200),
  orignal_count_one DOUBLE,
  orignal_weight_one DOUBLE,
  combine_count DOUBLE,
  combine_weight DOUBLE,
  in_id VARCHAR(64),
  orignal_store_id_one VARCHAR(64),
  combine_store_id VARCHAR(64),
  remark VARCHAR(500),
  wgt_dcn_mtc_cd VARCHAR(50),
  edge_ty VARCHAR(50),
  production_place VARCHAR(100),
  add_id VARCHAR(64),
  add_time DATETIME,
  cancel_flag VARCHAR(2) DEFAULT '0',
  belong_id VARCHAR(64),
  KEY idx_ware_combine_record (belong_id, add_time)
);
-- change records (/WareChange/changeCustomer.do): owner and delivery address before and after
DROP TABLE IF EXISTS t_ware_change_record;
CREATE TABLE t_ware_change_record (
  id VARCHAR(64) NOT NULL PRIMARY KEY,
  store_id VARCHAR(64),
  plate_no VARCHAR(100),
  ware_name VARCHAR(100),
  stack_name VARCHAR(100),
  layer INT,
  material_name VARCHAR(100),
  standard VARCHAR(100),
  model VARCHAR(100),
  customer_name_old VARCHAR(200),
  customer_name_new VARCHAR(200),
  receive_address_old VARCHAR(500),
  receive_address_new VARCHAR(500),
  count DOUBLE,
  weight DOUBLE,
  remark VARCHAR(500),
  add_id VARCHAR(64),
  add_time DATETIME,
  cancel_flag VARCHAR(2) DEFAULT '0',
  belong_id VARCHAR(64),
  KEY idx_ware_change_record (belong_id, plate_no)
);
-- deficit records (/WareDeficit): record_type '1' lost (back_flag '0'), '0' found back (negative, back_flag '1')
DROP TABLE IF EXISTS t_ware_deficit_record;
CREATE TABLE t_ware_deficit_record (
  id VARCHAR(64) NOT NULL PRIMARY KEY,
  record_type VARCHAR(2),
  back_flag VARCHAR(2) DEFAULT '0',
  reason VARCHAR(500),
  store_id VARCHAR(64),
  plate_no VARCHAR(100),
  ware_name VARCHAR(100),
  stack_name VARCHAR(100),
  layer INT,
  material_name VARCHAR(100),
  standard VARCHAR(100),
  model VARCHAR(100),
  customer_name VARCHAR(200),
  count DOUBLE,
  weight DOUBLE,
  remark VARCHAR(500),
  receive_address VARCHAR(500),
  wgt_dcn_mtc_cd VARCHAR(50),
  edge_ty VARCHAR(50),
  production_place VARCHAR(100),
  add_id VARCHAR(64),
  add_time DATETIME,
  cancel_flag VARCHAR(2) DEFAULT '0',
  belong_id VARCHAR(64),
  KEY idx_ware_deficit_record (belong_id, add_time)
);
-- trucks (/WareDistribution): out_flag '0' waiting, '1' shipped, '2' cancelled
DROP TABLE IF EXISTS t_ware_distribution;
CREATE TABLE t_ware_distribution (
  id VARCHAR(64) NOT NULL PRIMARY KEY,
  truck_no VARCHAR(50),
  sum_weight DOUBLE DEFAULT 0,
  sum_count DOUBLE DEFAULT 0,
  suttle DOUBLE DEFAULT 0,
  out_flag VARCHAR(2) DEFAULT '0',
  add_id VARCHAR(64),
  add_time DATETIME,
  modify_id VARCHAR(64),
  modify_time DATETIME,
  belong_id VARCHAR(64),
  KEY idx_ware_distribution (belong_id, truck_no)
);
-- plates on a truck: cancel_flag '0' loaded, '9' unloaded
DROP TABLE IF EXISTS t_ware_distribution_detail;
CREATE TABLE t_ware_distribution_detail (
  id VARCHAR(64) NOT NULL PRIMARY KEY,
  distribution_id VARCHAR(64),
  store_id VARCHAR(64),
  add_id VARCHAR(64),
  add_time DATETIME,
  cancel_id VARCHAR(64),
  cancel_time DATETIME,
  cancel_flag VARCHAR(2) DEFAULT '0',
  belong_id VARCHAR(64),
  KEY idx_ware_distribution_detail (distribution_id),
  KEY idx_ware_distribution_detail_store (store_id)
);
-- ==== end ware ====

-- ==== ware records ====
-- truck load log: one row per plate put on (record_type '1') or taken off (record_type '0', negative count/weight) a truck
DROP TABLE IF EXISTS t_ware_distribution_record;
CREATE TABLE t_ware_distribution_record (
  id VARCHAR(64) NOT NULL PRIMARY KEY,
  truck_no VARCHAR(100),
  ware_name VARCHAR(100),
  stack_name VARCHAR(100),
  layer INT,
  material_name VARCHAR(100),
  standard VARCHAR(100),
  model VARCHAR(100),
  customer_name VARCHAR(200),
  count DOUBLE,
  weight DOUBLE,
  receive_address VARCHAR(500),
  remark VARCHAR(500),
  plate_no VARCHAR(100),
  record_type VARCHAR(2),
  add_id VARCHAR(64),
  add_time DATETIME,
  cancel_flag VARCHAR(2) DEFAULT '0',
  belong_id VARCHAR(64),
  KEY idx_dist_rec_plate (plate_no)
);
-- ==== end ware records ====

-- ==== common, develop ====
DROP TABLE IF EXISTS t_common_image_path;
CREATE TABLE t_common_image_path (
  id VARCHAR(64) NOT NULL PRIMARY KEY,
  f_id VARCHAR(64),
  image_name VARCHAR(255),
  image_path VARCHAR(500)
);
DROP TABLE IF EXISTS t_common_file_path;
CREATE TABLE t_common_file_path (
  id VARCHAR(64) NOT NULL PRIMARY KEY,
  f_id VARCHAR(64),
  file_name VARCHAR(255),
  file_path VARCHAR(500),
  file_type VARCHAR(100)
);
DROP TABLE IF EXISTS t_dev_bussiness_table;
CREATE TABLE t_dev_bussiness_table (
  id VARCHAR(64) NOT NULL PRIMARY KEY,
  bussiness_name VARCHAR(100),
  db_table_name VARCHAR(100),
  process_name VARCHAR(100),
  package_name VARCHAR(200),
  module_name VARCHAR(100),
  attr1 VARCHAR(100),
  add_id VARCHAR(64),
  add_time DATETIME,
  modify_id VARCHAR(64),
  modify_time DATETIME,
  cancel_id VARCHAR(64),
  cancel_time DATETIME,
  cancel_flag VARCHAR(1) DEFAULT '0'
);
DROP TABLE IF EXISTS t_dev_table_property;
CREATE TABLE t_dev_table_property (
  id VARCHAR(64) NOT NULL PRIMARY KEY,
  table_name VARCHAR(100),
  table_field VARCHAR(100),
  table_type VARCHAR(50),
  table_label VARCHAR(200),
  table_prop VARCHAR(100),
  table_width VARCHAR(20),
  is_form VARCHAR(1),
  form_type VARCHAR(50),
  form_sort VARCHAR(20),
  is_query VARCHAR(1),
  query_type VARCHAR(50),
  query_sort VARCHAR(20),
  sort INT,
  attr1 VARCHAR(100),
  add_id VARCHAR(64),
  add_time DATETIME,
  modify_id VARCHAR(64),
  modify_time DATETIME,
  cancel_id VARCHAR(64),
  cancel_time DATETIME,
  cancel_flag VARCHAR(1) DEFAULT '0'
);
DROP TABLE IF EXISTS t_dev_imexport;
CREATE TABLE t_dev_imexport (
  id VARCHAR(64) NOT NULL PRIMARY KEY,
  name VARCHAR(200),
  param1 VARCHAR(200),
  param2 VARCHAR(200),
  param3 VARCHAR(200),
  param4 VARCHAR(200),
  cancel_id VARCHAR(64),
  cancel_time DATETIME,
  cancel_flag VARCHAR(1) DEFAULT '0'
);
DROP TABLE IF EXISTS t_dev_updown;
CREATE TABLE t_dev_updown (
  id VARCHAR(64) NOT NULL PRIMARY KEY,
  param VARCHAR(500)
);
DROP TABLE IF EXISTS t_dev_updown_paths;
CREATE TABLE t_dev_updown_paths (
  id VARCHAR(64) NOT NULL PRIMARY KEY,
  fid VARCHAR(64),
  paths VARCHAR(500),
  cancel_id VARCHAR(64),
  cancel_time DATETIME,
  cancel_flag VARCHAR(1) DEFAULT '0'
);
-- ==== end common, develop ====

-- ==== process ====
-- ==== end process ====
