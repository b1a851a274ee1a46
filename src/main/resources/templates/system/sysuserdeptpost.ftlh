<!DOCTYPE html>
<html>
<head>
<meta charset="utf-8">
<title>用户部门岗位</title>
</head>
<body>
<h3>用户部门岗位</h3>
<div id="login" style="display:none">
  账号 <input id="username"> 密码 <input id="password" type="password"> <button onclick="login()">登录</button>
</div>
<div>
  用户 <select id="user" onchange="load()"></select>
  部门 <select id="dept"></select>
  岗位 <select id="post"></select>
  <button onclick="save()">新增</button>
</div>
<table border="1" cellspacing="0" cellpadding="4">
  <thead><tr><th>用户</th><th>部门</th><th>岗位</th><th>添加时间</th><th></th></tr></thead>
  <tbody id="rows"></tbody>
</table>
<div id="msg"></div>
<script>
function h() {
  return {"token": localStorage.getItem("token") || "", "userId": localStorage.getItem("userId") || "",
    "belongId": localStorage.getItem("belongId") || ""};
}
function post(url, data) {
  return fetch(url, {method: "POST", headers: h(), body: new URLSearchParams(data || {})}).then(function (r) { return r.json(); });
}
function esc(s) {
  var d = document.createElement("div"); d.textContent = s == null ? "" : s; return d.innerHTML;
}
function options(id, list, value, label) {
  var html = "";
  list.forEach(function (o) { html += "<option value=\"" + esc(o[value]) + "\">" + esc(o[label]) + "</option>"; });
  document.getElementById(id).innerHTML = html;
}
function login() {
  fetch("../SysLogin/login.do", {method: "POST", body: new URLSearchParams({username: document.getElementById("username").value,
    password: document.getElementById("password").value})}).then(function (r) { return r.json(); }).then(function (r) {
    if (r.code != 0) { document.getElementById("msg").textContent = r.msg; return; }
    localStorage.setItem("token", r.data.token); localStorage.setItem("userId", r.data.user.id);
    localStorage.setItem("belongId", r.data.user.belongId);
    document.getElementById("login").style.display = "none"; init();
  });
}
function init() {
  post("queryByDeptPost.do").then(function (r) {
    if (r.code == 101) { document.getElementById("login").style.display = ""; return; }
    options("user", r.data, "id", "userName");
    load();
    post("../SysDepartment/queryDeptTree.do").then(function (r) {
      var list = [];
      (function walk(nodes, prefix) {
        nodes.forEach(function (n) { list.push({id: n.id, label: prefix + n.label}); walk(n.children || [], prefix + n.label + "/"); });
      })(r.data || [], "");
      options("dept", list, "id", "label");
    });
    post("../SysPost/queryComboBox.do").then(function (r) { options("post", r, "id", "postName"); });
  });
}
function load() {
  post("query.do", {userId: document.getElementById("user").value}).then(function (list) {
    var html = "";
    list.forEach(function (p) {
      html += "<tr><td>" + esc(p.userName) + "</td><td>" + esc(p.deptName) + "</td><td>" + esc(p.postName) + "</td><td>"
        + esc(p.addTime) + "</td><td><button onclick=\"removeLink('" + esc(p.id) + "')\">删除</button></td></tr>";
    });
    document.getElementById("rows").innerHTML = html;
  });
}
function save() {
  post("save.do", {userId: document.getElementById("user").value, deptId: document.getElementById("dept").value,
    postId: document.getElementById("post").value, addId: localStorage.getItem("userId")})
    .then(function (r) { document.getElementById("msg").textContent = r.msg; load(); });
}
function removeLink(id) {
  post("remove.do", {id: id, userId: localStorage.getItem("userId")})
    .then(function (r) { document.getElementById("msg").textContent = r.msg; load(); });
}
init();
</script>
</body>
</html>
