// Stand-in for the Facebook login result; the stand-in login never succeeds, so none is made.
package com.facebook.login;

public class LoginResult {
}
