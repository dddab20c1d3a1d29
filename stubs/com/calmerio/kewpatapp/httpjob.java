package com.calmerio.kewpatapp;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Stand-in for the job class of the B4A HTTP library, which is compiled into the app, written
 * from its one caller (wificheck). A job sends one request with HttpURLConnection from the message
 * loop, once the calling sub has ended, so that a run under the host goes the same way each time;
 * then the target's "JobDone" sub is raised with the job, whose _success, _getstring() and
 * _errormessage give the answer.
 */
public class httpjob extends B4AClass.ImplB4AClass implements BA.SubDelegator{
private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "com.calmerio.kewpatapp.httpjob");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
ba.raiseEvent2(null, true, "class_globals", false);
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}

/** The request a job sends; its timeout can be set until the job starts. */
public static class Request {
String url;
String method;
byte[] body;
int timeout = 30000;

public void setTimeout(int milliseconds) {
timeout = milliseconds;
}
}

public boolean _success = false;
public String _username = "";
public String _password = "";
public String _errormessage = "";
public Object _target = null;
public Request _req = null;
public byte[] _response = null;
public String  _class_globals() throws Exception{
_success = false;
_username = "";
_password = "";
_errormessage = "";
_target = null;
_req = null;
_response = null;
return "";
}
public String  _initialize(BA _ba,String _name,Object _targetmodule) throws Exception{
innerInitialize(_ba);
_target = _targetmodule;
return "";
}
// Builds the POST request. It starts once the calling sub has ended, so the caller can still set
// its timeout through _getrequest.
public String  _poststring(String _link,String _text) throws Exception{
_req = new Request();
_req.url = _link;
_req.method = "POST";
_req.body = _text.getBytes("UTF-8");
BA.handler.post(new Runnable() {
public void run() {
_execute();
}
});
return "";
}
public Request  _getrequest() throws Exception{
return _req;
}
public String  _getstring() throws Exception{
return new String(_response, "UTF-8");
}
public String  _release() throws Exception{
_response = null;
return "";
}
// Sends the request, keeps the answer, then raises JobDone on the target's BA: a class's own BA,
// or else the process BA of the module that initialised the job.
private void _execute() {
Request r = _req;
try {
java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(r.url).openConnection();
c.setConnectTimeout(r.timeout);
c.setReadTimeout(r.timeout);
c.setRequestMethod(r.method);
if (_username.length() > 0) {
c.setRequestProperty("Authorization", "Basic " + java.util.Base64.getEncoder().encodeToString((_username + ":" + _password).getBytes("UTF-8")));
}
c.setDoOutput(true);
java.io.OutputStream out = c.getOutputStream();
out.write(r.body);
out.close();
int code = c.getResponseCode();
java.io.InputStream in = code >= 200 && code < 300 ? c.getInputStream() : c.getErrorStream();
byte[] data = in == null ? new byte[0] : _readall(in);
_success = code >= 200 && code < 300;
if (_success) {
_response = data;
} else {
_errormessage = data.length > 0 ? new String(data, "UTF-8") : code + " " + c.getResponseMessage();
}
c.disconnect();
} catch (Exception e) {
_success = false;
_errormessage = e.toString();
}
BA target = _target instanceof B4AClass ? ((B4AClass) _target).getBA() : ba.processBA;
target.raiseEventFromDifferentThread(this, null, 0, "jobdone", true, new Object[] {this});
}
private static byte[] _readall(java.io.InputStream in) throws java.io.IOException {
java.io.ByteArrayOutputStream all = new java.io.ByteArrayOutputStream();
byte[] buffer = new byte[8192];
for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
all.write(buffer, 0, n);
}
in.close();
return all.toByteArray();
}
}
