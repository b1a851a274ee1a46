<!DOCTYPE html>
<html>
<head>
<meta charset="utf-8">
<title>岗位</title>
</head>
<body>
<h3>岗位</h3>
<div id="login" style="display:none">
  账号 <input id="username"> 密码 <input id="password" type="password"> <button onclick="login()">登录</button>
</div>
<div>
  岗位名称 <input id="postName"> 备注 <input id="postDesc"> <button onclick="save()">新增</button>
  查询 <input id="query"> <button onclick="load()">查询</button>
</div>
<table border="1" cellspacing="0" cellpadding="4">
  <thead><tr><th>岗位名称</th><th>备注</th><th>添加时间</th><th></th></tr></thead>
  <tbody id="rows"></tbody>
</table>
<div id="msg"></div>
<script>
function h() {
  return {"token": localStorage.getItem("token") || "", "userId": localStorage.getItem("userId") || "",
    "belongId": localStorage.getItem("belongId") || ""};
}
function post(url, data) {
  return fetch(url, {method: "POST", headers: h(), body: new URLSearchParams(data)}).then(function (r) { return r.json(); });
}
function esc(s) {
  var d = document.createElement("div"); d.textContent = s == null ? "" : s; return d.innerHTML;
}
function login() {
  fetch("../SysLogin/login.do", {method: "POST", body: new URLSearchParams({username: document.getElementById("username").value,
    password: document.getElementById("password").value})}).then(function (r) { return r.json(); }).then(function (r) {
    if (r.code != 0) { document.getElementById("msg").textContent = r.msg; return; }
    localStorage.setItem("token", r.data.token); localStorage.setItem("userId", r.data.user.id);
    localStorage.setItem("belongId", r.data.user.belongId);
    document.getElementById("login").style.display = "none"; load();
  });
}
function load() {
  post("query.do", {page: 1, rows: 100, postName: document.getElementById("query").value}).then(function (r) {
    if (r.code == 101) { document.getElementById("login").style.display = ""; return; }
    if (r.code != 0) { document.getElementById("msg").textContent = r.msg; return; }
    var html = "";
    r.data.list.forEach(function (p) {
      html += "<tr><td>" + esc(p.postName) + "</td><td>" + esc(p.postDesc) + "</td><td>" + esc(p.addTime)
        + "</td><td><button onclick=\"removePost('" + esc(p.id) + "')\">删除</button></td></tr>";
    });
    document.getElementById("rows").innerHTML = html;
  });
}
function save() {
  post("save.do", {postName: document.getElementById("postName").value, postDesc: document.getElementById("postDesc").value})
    .then(function (r) { document.getElementById("msg").textContent = r.msg; load(); });
}
function removePost(id) {
  post("remove.do", {id: id}).then(function (r) { document.getElementById("msg").textContent = r.msg; load(); });
}
load();
</script>
</body>
</html>
