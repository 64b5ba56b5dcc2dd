<%@page contentType="text/html" pageEncoding="UTF-8"%>
<!DOCTYPE html>
<html>
<head><title>Diet details</title></head>
<body>
<% if ("2".equals(request.getParameter("d"))) { %><p>Your details were sent.</p><% } %>
<form action="regiseter" method="post">
Date: <input name="dt"><br>
First name: <input name="fname"><br>
Last Name: <input name="lname"><br>
Mobile number: <input name="mobn"><br>
Email: <input name="em"><br>
Age: <input name="age"><br>
DOB: <input name="dob"><br>
Gender: <input name="gen"><br>
Height (in centimetres): <input name="hicen"><br>
Weight (in kilograms): <input name="kilo"><br>
A. Early morning (6.00 AM): <input name="em1"> <input name="em2"><br>
B. Morning time (6.30 AM): <input name="mt1"> <input name="mt2"><br>
C. Breakfast time (8.00 AM): <input name="bt1"> <input name="bt2"> <input name="bt3"><br>
D. Midday/midmorning (11.30 AM): <input name="mm1"> <input name="mm2"><br>
E. Lunchtime (1.00 PM): <input name="lt"> <input name="lt2"> <input name="lt3"> <input name="lt4"> <input name="lt5"><br>
F. Teatime (3.00 PM): <input name="tt1"> <input name="tt2"><br>
G. Evening time (6.00 PM): <input name="et1"> <input name="et2"><br>
H. Dinner (8.00 PM): <input name="hd1"> <input name="hd2"> <input name="hd3"> <input name="hd4"><br>
I. Post dinner (9.00 PM): <input name="pd1"> <input name="pd2"><br>
J. Bed time (9.30 PM): <input name="bt"><br>
Any other portion: <input name="ao"><br>
Time: <input name="tim"><br>
K. Daily water intake: <input name="naf"><br>
Name: <input name="named"><br>
<input type="submit" value="Send">
</form>
</body>
</html>
