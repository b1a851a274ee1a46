package com.th.demo.tools;

import com.alibaba.fastjson.JSON;
import com.th.demo.model.system.ResponseCodeMsg;
import com.th.demo.model.system.ResultJSON;
import com.th.demo.model.system.SysUser;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.HandlerInterceptor;
import org.springframework.web.servlet.ModelAndView;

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
        String url = request.getRequestURL().toString();

        if(url.contains("download")||url.contains("show")){
            request.setAttribute("userId", userId);
            request.setAttribute("belongId", belongId);
            return true;
        }else{
            if(null != token){
                SysUser user = TokenTools.unsign(token, SysUser.class);
                //user为空或者user的id跟传进来的userId不匹配直接不通过
                if(null != userId && null != user){
                    if(userId.equals(user.getId())){
                        request.setAttribute("userId", userId);
                        request.setAttribute("belongId", belongId);
                        return true;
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
            }else{
                result = JSON.toJSONString(new ResultJSON(ResponseCodeMsg.CODE_NO_TOKEN,ResponseCodeMsg.MSG_NO_TOKEN,null));
                Tools.out(response,result);
                return false;
            }
        }

    }
}
