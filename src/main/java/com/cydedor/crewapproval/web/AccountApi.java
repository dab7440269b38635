package com.cydedor.crewapproval.web;

import a.b.k;
import a.b.o;
import a.b.s;
import a.h;

import com.cydedor.crewapproval.account.UserData;

public interface AccountApi {
    @o(a = "User/Login/{isCrew}/{clientCode}")
    @k(a = "Content-Type: application/json;charset=utf-8")
    h<BaseResult<UserData>> login(@s(a = "isCrew") boolean isCrew, @s(a = "clientCode") int clientCode, @a.b.a_2 UserData userData);

    @o(a = "User/ModifyUserPassword/{userId}")
    h<BaseResult<Object>> modifyUserPassword(@s(a = "userId") int userId, @a.b.a_2 String password);

    @o(a = "User/RefreshToken/{userId}")
    h<BaseResult<String>> refreshToken(@s(a = "userId") int userId, @a.b.a_2 String body);
}
