/*
 * Keeps an ordered list of stickers drawn over the child views; the last one is on top and is
 * hit-tested first. A touch down picks either an icon of the current sticker or the topmost
 * sticker, and saves the board state. Moves then drag the sticker once past the touch slop, or go
 * to the icon's event. On release, a drag pushes the saved state as one undo step, and a tap
 * reports a click and can report a double tap. Undo and redo swap snapshots of the sticker list
 * with copied matrices, and any new edit clears redo. While locked, touches go to the children and
 * no border or icons are drawn.
 */
package com.valnozo.totality.views.stickerView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import app.sticker.StickerItem;
import app.sticker.core.StickerIcon;

/** A board drawing stickers over its content child: drag, corner icons, lock, undo and redo. */
public class StickerView extends FrameLayout {

    public interface StickerViewListener {
        void onStickerAdded(StickerItem sticker);

        void onStickerClicked(StickerItem sticker);

        void onStickerDeleted(StickerItem sticker);

        void onStickerDragFinished(StickerItem sticker);

        void onStickerTouchedDown(StickerItem sticker);

        void onStickerZoomFinished(StickerItem sticker);

        void onStickerFlipped(StickerItem sticker);

        void onDoubleTapped(StickerItem sticker);
    }

    /**
     * Holds the sticker objects themselves plus a copy of each matrix at the same index. Only the
     * matrix is captured from each item.
     */
    private static class State {
        final List<StickerItem> stickers = new ArrayList<>();
        final List<Matrix> matrices = new ArrayList<>();
    }

    public boolean locked;
    /**
     * When set, add and drag shift the sticker back inside the view; zoom is not constrained.
     */
    public boolean constrained;
    public StickerViewListener stickerListener;

    private final List<StickerItem> stickers = new ArrayList<>();
    private List<StickerIcon> icons = new ArrayList<>();
    /**
     * Each entry is the whole board before an edit. The top entry is the most recent.
     */
    private final Deque<State> undoStack = new ArrayDeque<>();
    private final Deque<State> redoStack = new ArrayDeque<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Matrix at touch down. Each move or zoom rebuilds from it, so every event applies the total
     * change since the down point.
     */
    private final Matrix downMatrix = new Matrix();
    /**
     * System touch slop in pixels. It is the drag threshold and also the extra margin for hit
     * testing.
     */
    private final int touchSlop;
    private StickerItem current;
    /**
     * The previous click, kept for double-tap detection.
     */
    private StickerItem lastClicked;
    private StickerIcon currentIcon;
    /**
     * Board state at touch down. It is pushed only if a drag or zoom actually changed the sticker.
     */
    private State before;
    /**
     * Mapped centre of the current sticker at touch down. It is the pivot for zoom and rotation
     * and the origin for angle().
     */
    private PointF center = new PointF();
    private float downX;
    private float downY;
    /**
     * A zoom scales by the ratio of the new distance from centre to this one.
     */
    private float downDistance;
    private float downAngle;
    private long lastClickTime;
    private boolean moved;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setColor(Color.GRAY);
        borderPaint.setStrokeWidth(2f);
    }

    /**
     * The given list is kept by reference, not copied.
     */
    public void setIcons(List<StickerIcon> icons) {
        this.icons = icons;
        invalidate();
    }

    public StickerItem getCurrentSticker() {
        return current;
    }

    /**
     * Pushes the pre-add state first, so undo removes the new sticker.
     */
    public void addSticker(StickerItem sticker) {
        pushUndo(snapshot());
        Rect visible = new Rect();
        if (!getLocalVisibleRect(visible)) {
            visible.set(0, 0, getWidth(), getHeight());
        }
        // setTranslate replaces the whole matrix, resetting any earlier transform. With a visible
        // area 400x300 and a 100x50 sticker, the translation is (150, 125), which centres it.
        sticker.matrix.setTranslate(visible.exactCenterX() - sticker.getWidth() / 2f,
                visible.exactCenterY() - sticker.getHeight() / 2f);
        if (constrained) {
            constrain(sticker);
        }
        stickers.add(sticker);
        // The new sticker becomes current, so it gets the border and icons.
        current = sticker;
        if (stickerListener != null) {
            stickerListener.onStickerAdded(sticker);
        }
        invalidate();
    }

    public void removeCurrentSticker() {
        if (current == null) {
            return;
        }
        pushUndo(snapshot());
        StickerItem removed = current;
        stickers.remove(removed);
        current = null;
        if (stickerListener != null) {
            stickerListener.onStickerDeleted(removed);
        }
        invalidate();
    }

    /**
     * Unlike single removal this does not notify the listener, and an empty board adds no undo
     * entry.
     */
    public void removeAllStickers() {
        if (stickers.isEmpty()) {
            return;
        }
        pushUndo(snapshot());
        stickers.clear();
        current = null;
        invalidate();
    }

    /** Reset: clears the board (undoable). */
    public void loadSticker() {
        removeAllStickers();
    }

    public void undo() {
        step(undoStack, redoStack);
    }

    public void redo() {
        step(redoStack, undoStack);
    }

    /**
     * ScaleIconEvent calls this on each move of the icon. The rotation is the change of angle
     * since down, about the centre at down time.
     */
    public void zoomAndRotateCurrentSticker(MotionEvent event) {
        if (current == null || downDistance == 0) {
            return;
        }
        // A down distance of 50 and a current distance of 100 give scale 2. A down exactly on the
        // centre makes downDistance 0 and is skipped above, so there is no division by zero.
        float scale = (float) Math.hypot(event.getX() - center.x, event.getY() - center.y) / downDistance;
        current.matrix.set(downMatrix);
        current.matrix.postScale(scale, scale, center.x, center.y);
        current.matrix.postRotate(angle(event.getX(), event.getY()) - downAngle, center.x, center.y);
        invalidate();
    }

    public void finishZoom() {
        // Matrix equality compares values, so an icon tap that changed nothing adds no undo entry.
        if (current == null || current.matrix.equals(downMatrix)) {
            return;
        }
        // before is the touch-down state, so a whole zoom gesture is one undo step.
        pushUndo(before);
        if (stickerListener != null) {
            stickerListener.onStickerZoomFinished(current);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, then stickers in list order on top.
        super.dispatchDraw(canvas);
        for (StickerItem sticker : stickers) {
            sticker.draw(canvas);
        }
        if (locked || current == null) {
            return;
        }
        // getMappedCorners is read as x,y pairs joined 0-1, 0-2, 1-3 and 2-3. icon.gravity picks a
        // pair, so gravity 3 reads indices 6 and 7.
        float[] corners = current.getMappedCorners();
        canvas.drawLine(corners[0], corners[1], corners[2], corners[3], borderPaint);
        canvas.drawLine(corners[0], corners[1], corners[4], corners[5], borderPaint);
        canvas.drawLine(corners[2], corners[3], corners[6], corners[7], borderPaint);
        canvas.drawLine(corners[4], corners[5], corners[6], corners[7], borderPaint);
        for (StickerIcon icon : icons) {
            icon.draw(canvas, corners[icon.gravity * 2], corners[icon.gravity * 2 + 1]);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Takes the gesture from the children only when the down lands on an icon or a sticker;
        // other touches reach the child content.
        if (!locked && event.getActionMasked() == MotionEvent.ACTION_DOWN
                && (findIcon(event.getX(), event.getY()) != null || findSticker(event.getX(), event.getY()) != null)) {
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Icons are checked first. When one is hit, current stays the sticker the icons
                // belong to.
                currentIcon = findIcon(x, y);
                if (currentIcon == null) {
                    // A down on empty space clears the selection. Returning false below then ends
                    // this gesture here.
                    current = findSticker(x, y);
                }
                invalidate();
                if (current == null) {
                    return false;
                }
                // Stops ancestors such as scroll containers from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                before = snapshot();
                downX = x;
                downY = y;
                moved = false;
                downMatrix.set(current.matrix);
                center = current.getMappedCenter();
                downDistance = (float) Math.hypot(x - center.x, y - center.y);
                downAngle = angle(x, y);
                if (currentIcon == null) {
                    if (stickerListener != null) {
                        stickerListener.onStickerTouchedDown(current);
                    }
                } else if (currentIcon.iconEvent != null) {
                    currentIcon.iconEvent.onActionDown(this, event);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (current == null) {
                    break;
                }
                if (currentIcon != null) {
                    if (currentIcon.iconEvent != null) {
                        currentIcon.iconEvent.onActionMove(this, event);
                    }
                } else if (moved || Math.hypot(x - downX, y - downY) > touchSlop) {
                    moved = true;
                    current.matrix.set(downMatrix);
                    current.matrix.postTranslate(x - downX, y - downY);
                    if (constrained) {
                        constrain(current);
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (current == null) {
                    break;
                }
                if (currentIcon != null) {
                    if (currentIcon.iconEvent != null) {
                        currentIcon.iconEvent.onActionUp(this, event);
                    }
                } else if (moved) {
                    pushUndo(before);
                    if (stickerListener != null) {
                        stickerListener.onStickerDragFinished(current);
                    }
                } else if (stickerListener != null) {
                    stickerListener.onStickerClicked(current);
                    // A double tap is the same sticker clicked again within the system timeout.
                    // onStickerClicked fires for both taps.
                    if (current == lastClicked
                            && event.getEventTime() - lastClickTime < ViewConfiguration.getDoubleTapTimeout()) {
                        stickerListener.onDoubleTapped(current);
                    }
                    lastClicked = current;
                    lastClickTime = event.getEventTime();
                }
                // Only the icon is cleared, so the sticker stays selected.
                currentIcon = null;
                invalidate();
                break;
            // Cancel pushes no undo entry and leaves any partial drag in place.
            case MotionEvent.ACTION_CANCEL:
                currentIcon = null;
                break;
        }
        return true;
    }

    private StickerIcon findIcon(float x, float y) {
        if (locked || current == null) {
            return null;
        }
        for (StickerIcon icon : icons) {
            if (icon.contains(x, y)) {
                return icon;
            }
        }
        return null;
    }

    private StickerItem findSticker(float x, float y) {
        // Searches from the end of the list, which is the sticker drawn last and so on top.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y, touchSlop)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    /**
     * Shifts by the overflow on each axis, and left or top wins when both sides stick out. Left at
     * -20 gives dx 20; right at 520 in a 500-wide view gives dx -20.
     */
    private void constrain(StickerItem sticker) {
        RectF bounds = sticker.getMappedBounds();
        float dx = bounds.left < 0 ? -bounds.left : bounds.right > getWidth() ? getWidth() - bounds.right : 0;
        float dy = bounds.top < 0 ? -bounds.top : bounds.bottom > getHeight() ? getHeight() - bounds.bottom : 0;
        sticker.matrix.postTranslate(dx, dy);
    }

    private float angle(float x, float y) {
        return (float) Math.toDegrees(Math.atan2(y - center.y, x - center.x));
    }

    /**
     * Holds the same sticker objects, so a restore brings back membership, order and matrices but
     * no other item state.
     */
    private State snapshot() {
        State state = new State();
        for (StickerItem sticker : stickers) {
            state.stickers.add(sticker);
            state.matrices.add(new Matrix(sticker.matrix));
        }
        return state;
    }

    private void pushUndo(State state) {
        undoStack.push(state);
        redoStack.clear();
    }

    /**
     * Saves the present board onto the other stack before restoring, so undo and redo mirror each
     * other. An empty source stack does nothing.
     */
    private void step(Deque<State> from, Deque<State> to) {
        if (from.isEmpty()) {
            return;
        }
        to.push(snapshot());
        State state = from.pop();
        stickers.clear();
        stickers.addAll(state.stickers);
        for (int i = 0; i < stickers.size(); i++) {
            stickers.get(i).matrix.set(state.matrices.get(i));
        }
        // If the selected sticker is not on the restored board, the selection is dropped.
        if (!stickers.contains(current)) {
            current = null;
        }
        invalidate();
    }
}
