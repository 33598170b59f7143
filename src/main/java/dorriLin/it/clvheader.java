/*
 * Keeps a header view and a customlistview stacked vertically. _initialize records the header's
 * height as both bounds, and _resize stores the full size and lays everything out. _scrollchanged
 * maps each scroll offset to a header height. _setheaderheight applies that height, moves the list
 * under the header and raises the event.
 */
package dorriLin.it;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import b4a.example3.customlistview;

/**
 * Collapsing header of a list: expanded at _maxheaderheight while the list is at its top, it shrinks
 * to the header's own layout height as the list scrolls down, and the list always sits just under
 * it, filling the rest of the height. Each change raises
 * <eventname>_updateheaderheight(newheight, percent): percent 1 expanded, 0 collapsed.
 */
public class clvheader {
public BA ba;
public String _eventname = "";
public B4XViewWrapper _header = null;
public customlistview _list = null;
public int _maxheaderheight = 0;
public int _minheaderheight = 0;
public int _width = 0;
public int _height = 0;
public String  _initialize(BA _ba,Object _module,String _eventname,B4XViewWrapper _header,customlistview _list) throws Exception{
ba = _ba;
this._eventname = _eventname.toLowerCase(BA.cul)+"_updateheaderheight";
this._header = _header;
this._list = _list;
// Both bounds start at the header's current height, so nothing collapses until the caller raises
// _maxheaderheight.
_minheaderheight = _header.getHeight();
_maxheaderheight = _minheaderheight;
return "";
}
public String  _resize(int _w,int _h) throws Exception{
_width = _w;
_height = _h;
_header.setWidth(_w);
_setheaderheight(Math.max(_minheaderheight,_maxheaderheight),true);
return "";
}
public String  _scrollchanged(int _offset) throws Exception{
// The offset is subtracted from the maximum and clamped: with max 200 and min 80, an offset of 50
// gives 150 and an offset of 300 gives 80.
_setheaderheight(Math.max(_minheaderheight,Math.min(_maxheaderheight,_maxheaderheight-_offset)),false);
return "";
}
public String  _setheaderheight(int _newheight,boolean _always) throws Exception{
float _percent = 1;
// Scroll calls with an unchanged height do nothing; _resize passes true so the layout and the
// event always happen.
if (!_always && _newheight==_header.getHeight()) return "";
_header.setHeight(_newheight);
B4XViewWrapper _lv = _list._asview();
_lv.setLeft(_header.getLeft());
_lv.setWidth(_width);
_lv.setTop(_header.getTop()+_newheight);
_lv.setHeight(Math.max(0,_height-_header.getTop()-_newheight));
// With equal bounds percent stays 1, which avoids dividing by zero; a height of 150 between 80 and
// 200 gives 70/120, about 0.58.
if (_maxheaderheight>_minheaderheight) _percent = (_newheight-_minheaderheight)/(float)(_maxheaderheight-_minheaderheight);
ba.raiseEvent2(this,true,_eventname,false,_newheight,_percent);
return "";
}
}
