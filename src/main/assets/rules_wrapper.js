// The SDK's rule engine, run in its JS engine (RuleEngine / BkJsEngine). The SDK binds engineLogger {log}
// and engineListener {onActionReceived(messageId, taskType, payloadJSON, campaignName, delaySecs, payloadId),
// onAggregatesUpdate(json)}. Aggregates count events: a definition {id, match: {type, subtype, params ...}}
// counts every event whose fields equal its match; a live rule {msgId, aggId, count, taskType, payload,
// campaignName, delay, payloadId} fires once when its aggregate reaches count. Absent values go out as "undefined".
var $BK$ = this.$BK$ || {};
$BK$.defs = []; $BK$.agg = {}; $BK$.rules = []; $BK$.fired = {}; $BK$.streak = []; $BK$.surveyRules = null;
function bkStr(v) { return v === undefined || v === null ? "undefined" : (typeof v === "object" ? JSON.stringify(v) : String(v)); }
function bkList(v) { return typeof v === "string" ? JSON.parse(v) : (v || []); }
function prepareAggregateMap(values, defs, localMap) {
  $BK$.defs = bkList(defs); $BK$.agg = {};
  bkList(values).concat(bkList(localMap)).forEach(function (a) { if (a && a.id !== undefined) $BK$.agg[a.id] = a.value || 0; });
}
$BK$.loadRules = function (json) { $BK$.rules = bkList(JSON.parse(json)); };
function bkMatches(match, e) {
  for (var k in match) { if (JSON.stringify(match[k]) !== JSON.stringify(e[k])) return false; }
  return true;
}
function processEvent(json) {
  var e = JSON.parse(json), changed = false;
  $BK$.defs.forEach(function (d) { if (bkMatches(d.match || {}, e)) { $BK$.agg[d.id] = ($BK$.agg[d.id] || 0) + 1; changed = true; } });
  if (!changed) return;
  var list = [];
  for (var id in $BK$.agg) list.push({ id: id, value: $BK$.agg[id] });
  engineListener.onAggregatesUpdate(JSON.stringify(list));
  $BK$.rules.forEach(function (r) {
    if (!$BK$.fired[r.msgId] && ($BK$.agg[r.aggId] || 0) >= (r.count || 1)) {
      $BK$.fired[r.msgId] = true;
      engineLogger.log("rule " + r.msgId + " fired");
      engineListener.onActionReceived(String(r.msgId), bkStr(r.taskType), bkStr(r.payload), bkStr(r.campaignName), bkStr(r.delay), bkStr(r.payloadId));
    }
  });
}
// Streak data of the server ({subType, streakData: [...]}) is kept; getStreakData answers it.
function processStreakData(json) { $BK$.streak = JSON.parse(json).streakData || []; }
$BK$.getStreakData = function () { return JSON.stringify($BK$.streak); };
// Survey rules [{questionId, optionId?, next}]: the next question for an answer, "" for the next in order,
// null while no rules are set.
$BK$.setSurveyRules = function (json) { $BK$.surveyRules = bkList(JSON.parse(json)); };
$BK$.evaluateSurveyResponse = function (json) {
  if (!$BK$.surveyRules) return null;
  var r = JSON.parse(json), ids = (r.response || []).map(function (o) { return String(o.option_id); });
  for (var i = 0; i < $BK$.surveyRules.length; i++) {
    var rule = $BK$.surveyRules[i];
    if (String(rule.questionId) === String(r.question_id) && (rule.optionId === undefined || ids.indexOf(String(rule.optionId)) >= 0)) return String(rule.next);
  }
  return "";
};
// Keeps the entries whose filter (customData.bk.filter, or filter: {Platform, appVersion, PushToken ...})
// every key of which equals the device's platform info.
function processInbox(entries, platform) {
  var list = JSON.parse(entries), p = JSON.parse(platform || "{}");
  return JSON.stringify(list.filter(function (n) {
    var f = (n.customData && n.customData.bk && n.customData.bk.filter) || n.filter;
    if (typeof f === "string") f = f ? JSON.parse(f) : null;
    for (var k in (f || {})) { if (String(f[k]) !== String(p[k])) return false; }
    return true;
  }));
}
