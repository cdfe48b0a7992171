/*
 * Measures three slot layouts chosen by kind, and each returns scope.b0 with a width, a height and
 * a placement object built from the measured pieces. Kind 0 finds slots by layout id, measures
 * leadingIcon and trailingIcon first, then gives the label the width they leave. Kind 1 measures
 * items in order and wraps them into lines; placeLine closes each line by mutating shared int
 * holders. The default kind measures action and dismissAction, fits text into the remaining width,
 * and picks heights and vertical offsets by whether the text has one line or several.
 */
package app.quarotia.actions;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

// Measure policies selected by kind: a label between optional leadingIcon and trailingIcon slots,
// items wrapped into lines, and a text with optional action and dismissAction slots.
public final class MultiSlotLayout implements t0.F {
  /**
   * The shared instance uses kind 0, the icon and label layout.
   */
  public static final MultiSlotLayout instance = new MultiSlotLayout(0);
  public final int kind;

  public MultiSlotLayout(int kind) {
    this.kind = kind;
  }

  // Closes the current line: records it with its height and y position, then resets the line accumulators.
  public static final void placeLine(ArrayList lines, G2.t_2 currentY, t0.H_2 scope, ArrayList currentLineMeasurables, ArrayList lineHeights, G2.t_2 lineHeight, ArrayList linePositions, G2.t_2 width, G2.t_2 currentLineWidth) {
    float lineSpacing = j_2.d;
    if (!lines.isEmpty()) {
      int previousY = currentY.d;
      currentY.d = scope.P(lineSpacing) + previousY;
    }
    lines.add(t2.m_2.L0(currentLineMeasurables));
    lineHeights.add(Integer.valueOf(lineHeight.d));
    linePositions.add(Integer.valueOf(currentY.d));
    currentY.d += lineHeight.d;
    // width keeps the widest line seen so far, for the final layout width.
    width.d = Math.max(width.d, currentLineWidth.d);
    // The accumulators are reset here so the next item starts a fresh line at width 0.
    currentLineMeasurables.clear();
    currentLineWidth.d = 0;
    lineHeight.d = 0;
  }

  @Override
  public final t0.G_2 c(t0.H_2 scope, List measurables, long constraints) {
    t2.v_2 alignmentLines = t2.v_2.d;
    switch (kind) {
      case 0:
        {
          int _count = measurables.size();
          t0.E _lead = null;
          for (int _i = 0; _i < _count; _i++) {
            t0.E _cand = (t0.E) measurables.get(_i);
            // A slot is found by comparing each measurable's layout id; the first match wins.
            if (G2.k_2.a(androidx.compose.ui.layout.a_2.a(_cand), "leadingIcon")) {
              _lead = _cand;
              break;
            }
          }
          // A missing icon slot gives null and counts as zero width and height below.
          t0.Q_2 _leadIcon = _lead != null ? _lead.a(Q0.a_2.a(constraints, 0, 0, 0, 0, 10)) : null;
          float _gapEnd = I.Y_2.b;
          int _leadW = _leadIcon != null ? _leadIcon.d : 0;
          int _leadH = _leadIcon != null ? _leadIcon.e : 0;
          t0.E _trail = null;
          for (int _i = 0; _i < _count; _i++) {
            t0.E _cand = (t0.E) measurables.get(_i);
            if (G2.k_2.a(androidx.compose.ui.layout.a_2.a(_cand), "trailingIcon")) {
              _trail = _cand;
              break;
            }
          }
          t0.Q_2 _trailIcon = _trail != null ? _trail.a(Q0.a_2.a(constraints, 0, 0, 0, 0, 10)) : null;
          int _trailW = _trailIcon != null ? _trailIcon.d : 0;
          int _trailH = _trailIcon != null ? _trailIcon.e : 0;
          for (int _i = 0; _i < _count; _i++) {
            t0.E _labEl = (t0.E) measurables.get(_i);
            if (G2.k_2.a(androidx.compose.ui.layout.a_2.a(_labEl), "label")) {
              // The negated combined icon width goes to g3.d_2.U, so the label is measured in what
              // the icons leave; icons 24 and 18 wide give -42.
              t0.Q_2 _labP = _labEl.a(g3.d_2.U(-(_leadW + _trailW), 0, 2, constraints));
              int _total = _leadW + _labP.d + _trailW;
              // The band is as tall as the tallest piece; heights 24, 20 and 18 give 24.
              int _bandH = Math.max(_leadH, Math.max(_labP.e, _trailH));
              return scope.b0(_total, _bandH, alignmentLines, new W_2(_leadIcon, _leadH, _bandH, _labP, _leadW, _trailIcon, _trailH));
            }
          }
          // Only the label is required; icons may be absent but a missing label throws.
          throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
      case 1:
        {
          ArrayList _lines = new ArrayList<>();
          ArrayList _lineHeights = new ArrayList<>();
          ArrayList _linePositions = new ArrayList<>();
          G2.t_2 _maxW = new G2.t_2();
          G2.t_2 _totalH = new G2.t_2();
          ArrayList _rowPieces = new ArrayList<>();
          G2.t_2 _rowW = new G2.t_2();
          G2.t_2 _rowH = new G2.t_2();
          int _count = measurables.size();
          // Each item is measured with the full incoming constraints.
          for (int _ri = 0; _ri < _count; _ri++) {
            t0.Q_2 _c = ((t0.E) measurables.get(_ri)).a(constraints);
            boolean empty = _rowPieces.isEmpty();
            float itemSpacing = j_2.c;
            if (!empty) {
              int _leftW = _rowW.d;
              // Start a new line when the next item no longer fits.
              if (scope.P(itemSpacing) + _leftW + _c.d > Q0.a_2.h(constraints)) {
                float spacing = j_2.a;
                placeLine(_lines, _totalH, scope, _rowPieces, _lineHeights, _rowH, _linePositions, _maxW, _rowW);
              }
            }
            // Checked again after a possible close, so a new line starts at x 0 with no leading
            // spacing.
            if (!_rowPieces.isEmpty()) {
              int _wAcc = _rowW.d;
              _rowW.d = scope.P(itemSpacing) + _wAcc;
            }
            _rowPieces.add(_c);
            _rowW.d += _c.d;
            // A line is as tall as its tallest item.
            _rowH.d = Math.max(_rowH.d, _c.e);
          }
          // The last open line is flushed here; with no measurables no line is recorded.
          if (!_rowPieces.isEmpty()) {
            float spacing = j_2.a;
            placeLine(_lines, _totalH, scope, _rowPieces, _lineHeights, _rowH, _linePositions, _maxW, _rowW);
          }
          // The result is never smaller than the minimum constraints, even when empty.
          int _max = Math.max(_maxW.d, Q0.a_2.j(constraints));
          int _height = Math.max(_totalH.d, Q0.a_2.i(constraints));
          float spacing = j_2.a;
          return scope.b0(_max, _height, alignmentLines, new e_2(_lines, scope, _max, _linePositions));
        }
      default:
        {
          // The available width is capped by P(F3.a) as well as by the max constraint.
          int _availW = Math.min(Q0.a_2.h(constraints), scope.P(F3.a));
          int _count = measurables.size();
          t0.E _act = null;
          for (int _i = 0; _i < _count; _i++) {
            t0.E _cand = (t0.E) measurables.get(_i);
            if (G2.k_2.a(androidx.compose.ui.layout.a_2.a(_cand), "action")) {
              _act = _cand;
              break;
            }
          }
          t0.Q_2 _actP = _act != null ? _act.a(constraints) : null;
          t0.E _dis = null;
          for (int _i = 0; _i < _count; _i++) {
            t0.E _cand = (t0.E) measurables.get(_i);
            if (G2.k_2.a(androidx.compose.ui.layout.a_2.a(_cand), "dismissAction")) {
              _dis = _cand;
              break;
            }
          }
          t0.Q_2 _disP = _dis != null ? _dis.a(constraints) : null;
          int _actW = _actP != null ? _actP.d : 0;
          int _actH = _actP != null ? _actP.e : 0;
          int _disW = _disP != null ? _disP.d : 0;
          int _disH = _disP != null ? _disP.e : 0;
          int _remainingW = _availW - _actW - _disW;
          // With no dismiss action, P(F3.f) is held back as well.
          int _textTarget = _remainingW - (_disW == 0 ? scope.P(F3.f) : 0);
          int _minW = Q0.a_2.j(constraints);
          // The text never gets less than the minimum width. For example, width 300, action 80, no
          // dismiss and F3.f at 12 px give 208.
          int _textConstraint = _textTarget >= _minW ? _textTarget : _minW;
          t0.E _txt = null;
          for (int _i = 0; _i < _count; _i++) {
            t0.E _cand = (t0.E) measurables.get(_i);
            if (G2.k_2.a(androidx.compose.ui.layout.a_2.a(_cand), "text")) {
              _txt = _cand;
              break;
            }
          }
          if (_txt == null) {
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
          }
          t0.Q_2 _txtP = _txt.a(Q0.a_2.a(constraints, 0, _textConstraint, 0, 0, 9));
          t0.l_2 firstBaselineLine = t0.c_2.a;
          // Integer.MIN_VALUE is treated below as a missing baseline.
          int _firstBaseline = _txtP.g0(firstBaselineLine);
          int _lastBaseline = _txtP.g0(t0.c_2.b);
          // The dismiss action sits at the right edge and the action directly to its left.
          int _dismissX = _availW - _disW;
          int _actionX = _dismissX - _actW;
          // Two different valid baselines mean the text spans several lines.
          boolean isSingleLine = (_firstBaseline != _lastBaseline && _firstBaseline != Integer.MIN_VALUE && _lastBaseline != Integer.MIN_VALUE) ? false : true;
          int _finalH;
          int _txtTopY;
          int _actTopY;
          if (isSingleLine) {
            // One line: the height is at least P(J.u_2.f) and the text is centered. The action
            // shares the text's first baseline; text baseline 14, text top 10 and action baseline
            // 18 give an action top of 6.
            _finalH = Math.max(scope.P(J.u_2.f), Math.max(_actH, _disH));
            _txtTopY = (_finalH - _txtP.e) / 2;
            if (_actP != null) {
              int _actFirstBaseline = _actP.g0(firstBaselineLine);
              _actTopY = _actFirstBaseline != Integer.MIN_VALUE ? _firstBaseline + _txtTopY - _actFirstBaseline : 0;
            } else {
              _actTopY = 0;
            }
          } else {
            // Several lines: the text is offset so its first baseline lands at P(F3.b), the height
            // is at least P(J.u_2.g), and the action is centered.
            _txtTopY = scope.P(F3.b) - _firstBaseline;
            _finalH = Math.max(scope.P(J.u_2.g), _txtP.e + _txtTopY);
            _actTopY = _actP != null ? (_finalH - _actP.e) / 2 : 0;
          }
          // The dismiss action is always centered vertically.
          int _disTopY = _disP != null ? (_finalH - _disP.e) / 2 : 0;
          // The width is always the available width, whatever the pieces measure.
          return scope.b0(_availW, _finalH, alignmentLines, new y3(_txtP, _txtTopY, _disP, _dismissX, _disTopY, _actP, _actionX, _actTopY));
        }
    }
  }
}
