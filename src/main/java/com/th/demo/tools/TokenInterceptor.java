/*
 * A Spring MVC interceptor that checks the token and userId headers before a handler runs.
 * preHandle decodes the token with TokenTools.unsign into a SysUser and compares its id with the
 * userId header. On a match it copies userId and belongId into request attributes for later code.
 * Paths containing download or show always go on, with identity attached only on a match. Other
 * paths are stopped, and a no-token ResultJSON is written through Tools.out.
 */
package com.th.demo.tools;

import com.alibaba.fastjson.JSON;
import com.th.demo.model.system.ResponseCodeMsg;
import com.th.demo.model.system.ResultJSON;
import com.th.demo.model.system.SysUser;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.HandlerInterceptor;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.util.UrlPathHelper;

public class TokenInterceptor implements HandlerInterceptor {
    @Override
    public void afterCompletion(HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex) throws Exception {

    }

    @Override
    public void postHandle(HttpServletRequest request, HttpServletResponse response, Object handler, ModelAndView model) throws Exception {

    }

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {

        String result = "";
        String token = request.getHeader("token");
        String userId = request.getHeader("userId");
        String belongId = request.getHeader("belongId");
        //只看程序内的路径，不含主机名和;参数
        String url = UrlPathHelper.defaultInstance.getLookupPathForRequest(request);

        // contains matches anywhere in the path, so a path such as /file/showList also skips the
        // check.
        if(url.contains("download")||url.contains("show")){
            //下载、展示不校验token，但只有token相符时才带上用户身份
            SysUser user = null == token ? null : TokenTools.unsign(token, SysUser.class);
            if(null != user && user.getId().equals(userId)){
                request.setAttribute("userId", userId);
                request.setAttribute("belongId", belongId);
            }
            // Returning true lets these requests proceed even with no token or a bad one.
            return true;
        }else{
            if(null != token){
                SysUser user = TokenTools.unsign(token, SysUser.class);
                //user为空或者user的id跟传进来的userId不匹配直接不通过
                if(null != userId && null != user){
                    if(userId.equals(user.getId())){
                        request.setAttribute("userId", userId);
                        request.setAttribute("belongId", belongId);
                        // belongId is copied exactly as sent and is not compared with anything in
                        // the token.
                        return true;
                    }else{
                        result = JSON.toJSONString(new ResultJSON(ResponseCodeMsg.CODE_NO_TOKEN,ResponseCodeMsg.MSG_NO_TOKEN,null));
                        Tools.out(response,result);
                        // Returning false stops the handler chain, so the JSON already written is
                        // the whole response.
                        return false;
                    }
                }else{
                    result = JSON.toJSONString(new ResultJSON(ResponseCodeMsg.CODE_NO_TOKEN,ResponseCodeMsg.MSG_NO_TOKEN,null));
                    Tools.out(response,result);
                    return false;
                }
            }else{
                result = JSON.toJSONString(new ResultJSON(ResponseCodeMsg.CODE_NO_TOKEN,ResponseCodeMsg.MSG_NO_TOKEN,null));
                Tools.out(response,result);
                return false;
            }
        }

    }
}
